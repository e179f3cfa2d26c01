/*
 * Info card data: membership name, its Status and the ready-made end date text.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status

class MembershipInfoItem(val name: String, val status: Status, val finishDate: String)
