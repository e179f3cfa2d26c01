/*
 * Freezes a membership either by a count or by a date range.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor

import java.util.Date

interface Freeze2Interactor {
    fun freeze(membershipId: String, count: Int)
    fun freeze(membershipId: String, startDate: Date, endDate: Date)
}
