/*
 * Handles a freeze tap with a membership id and start and end dates.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze3.presenter

import java.util.Date

interface FreezeManagePresenter {
    fun freezeClicked(membershipId: String, startDate: Date, endDate: Date)
}
