/*
 * Builds the membership details list from top to bottom: a header with the type, then name, status
 * and end date, then the freeze and guest visit balances, one row for each service, and a freeze
 * button only while freeze days remain. A FullDividerItem follows every item except the header.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeButtonItem
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem
import bramerex.ru.fitnesskit.util.DateFormatter

class MembershipDetailUIMapperImpl : MembershipDetailUIMapper {

    override fun map(data: MembershipDetail): List<Any> = mutableListOf<Any>().apply {
        add(HeaderItem(data.type))
        // With no end date the date text is empty; otherwise it is the formatted date after the до
        // prefix.
        add(MembershipInfoItem(data.name, Status.convert(data.status), data.endDate?.let { "до ${DateFormatter.format(it)}" } ?: ""))
        add(FullDividerItem())
        // Shown as the balance out of the total; for example, freezeBalance 5 and totalFreezeCount
        // 30 give "5 из 30".
        add(FreezeRemainItem("Осталось дней заморозки", "${data.freezeBalance} из ${data.totalFreezeCount}"))
        add(FullDividerItem())
        add(TitleValueItem("Гостевые визиты", "${data.guestVisitsBalance} из ${data.totalGuestsVisits}", false))
        add(FullDividerItem())
        // An empty services list adds no rows.
        data.services.forEach {
            add(TitleValueItem(it.name, it.count.toString(), false))
            add(FullDividerItem())
        }
        // A balance of zero or less leaves out the button and its divider, so the list then ends
        // on the last service divider or on the guest visit divider.
        if (data.freezeBalance > 0) {
            add(FreezeButtonItem("Заморозить"))
            add(FullDividerItem())
        }
    }
}
