/*
 * Membership row with a display name, a formatted finish date, a status and an id.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter.item

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status

class MembershipItem(val name: String, val finishDate: String, val status: Status, val id: String)
