/*
 * Flattens AccountData into the ordered list of row items the account screen renders. The list
 * starts with a profile row and an optional total-debt row, followed by deposit, membership and
 * service sections, each under a header. It ends with an exit button. Each section row is followed
 * by a divider item, and an empty section gets one placeholder row so its header never stands
 * alone. End dates become text through getDateString.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.CommonDebtItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.MembershipItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem
import bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.ProfileItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem
import bramerex.ru.fitnesskit.util.DateFormatter
import java.util.ArrayList
import java.util.Date

class UserDataProfileMapperImpl : UserDataProfileMapper {

    override fun map(from: AccountData): List<Any> {
        val result = ArrayList<Any>()

        // User Data
        val name = from.userData.fullName
        // The profile row's second value is the club name from the user data.
        val card = from.userData.clubName

        val imageUrl = from.userData.imageUrl
        val profileItem = ProfileItem(name, card, imageUrl)
        result.add(profileItem)

        // Debt
        if (from.commonDebt > 0) {
            result.add(FullDividerItem())
            val debt = "${from.commonDebt} ${PaymentSettings.CURRENCY_SYMBOL}"
            result.add(CommonDebtItem(debt))
        }

        //Personal accounts
        result.add(FullDividerItem())
        result.add(HeaderItem("Лицевой счёт"))
        result.add(FullDividerItem())

        if (from.deposits.isNotEmpty()) {
            from.deposits.forEach { it ->
                val bonus = it.bonus
                // Bonus deposits show the bonus symbol instead of the currency symbol. For
                // example, a deposit named Main with balance 500 and bonus true gets the label
                // "Main:" and the amount "500" followed by a space and the bonus symbol.
                val symbol = if (bonus) PaymentSettings.BONUS_SYMBOL else PaymentSettings.CURRENCY_SYMBOL

                //deposit item
                val deposit = it
                val index = it.id
                val name = deposit.name
                val depositName = "${deposit.name}:"
                val depositAmount = "${deposit.balance} ${symbol}"
                // The id and the bonus flag travel with the item, so a click can pass them to the
                // router to open deposit details.
                result.add(DepositItem(name, depositName, depositAmount, index, bonus))

                result.add(FullDividerItem())
            }

        } else {
            result.add(TitleValueItem("Нет лицевых счетов", "", false))
            result.add(FullDividerItem())
        }

        //Memberships
        result.add(HeaderItem("Членства"))
        result.add(FullDividerItem())

        if (from.memberships.isNotEmpty()) {
            from.memberships.forEach {
                val name = it.name
                val finishDate = getDateString(it.endDate)
                // Status.convert turns the raw status into the item's status value; the finish
                // date is empty text when endDate is null.
                val status = Status.convert(it.status)
                val index = it.id
                val membershipItem = MembershipItem(name, finishDate, status, index)

                result.add(membershipItem)
                result.add(FullDividerItem())
            }

        } else {
            result.add(TitleValueItem("Нет членств", "", false))
            result.add(FullDividerItem())
        }

        // packages and services
        result.add(HeaderItem("Услуги"))
        result.add(FullDividerItem())

        // One placeholder row covers both lists. If either list has entries, services come first
        // and then packages, and both are shown as ServiceItem rows.
        if (from.services.isEmpty() && from.packages.isEmpty()) {
            result.add(TitleValueItem("Нет данных", "", false))
            result.add(FullDividerItem())

        } else {
            from.services.forEach {
                val name = it.name
                val finishDate = getDateString(it.endDate)
                val status = Status.convert(it.status)
                val count = it.count
                result.add(ServiceItem(name, count, status, finishDate))

                result.add(FullDividerItem())
            }

            from.packages.forEach {
                val name = it.name
                val finishDate = getDateString(it.endDate)
                val status = Status.convert(it.status)
                val count = it.count
                result.add(ServiceItem(name, count, status, finishDate))

                result.add(FullDividerItem())
            }
        }

        //Exit button
        result.add(DefaultButtonItem("Выйти",16f, 16f))

        // A final divider and a header with a single space close the list after the exit button.
        result.add(FullDividerItem())
        result.add(HeaderItem(" "))

        return result
    }

    /**
     * A null date gives an empty string; otherwise a fixed prefix word comes before the
     * DateFormatter output.
     */
    private fun getDateString(date : Date?) : String {
        return if (date == null) ""
        else {
            "до ${DateFormatter.format(date)}"
        }
    }
}
