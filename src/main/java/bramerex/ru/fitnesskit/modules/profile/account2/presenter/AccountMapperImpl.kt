/*
 * Turns account data and the current user into the ordered row list shown on the account screen.
 * The list runs from a profile row framed by spacers and dividers, through a payments section and
 * a personal section, to an exit button. Each section is built separately and appears, with its
 * header, only when at least one of its rows applies.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.presenter

import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountData
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem
import bramerex.ru.fitnesskit.ui.components.items.ExitButtonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem2
import bramerex.ru.fitnesskit.ui.components.items.ProfileItem2
import bramerex.ru.fitnesskit.user.User

class AccountMapperImpl : AccountMapper {

    override fun map(from: AccountData, user: User): List<Any> {
        return mutableListOf<Any>().apply {
            add(EmptySpaceItem(16))
            add(FullDividerItem())
            add(ProfileItem2(user.getFullName(), "Редактировать профиль", user.getImageURL()))
            add(FullDividerItem())
            add(EmptySpaceItem(32))
            addAll(createPaymentBlock(from))
            addAll(createPrivateBlock(from))
            add(EmptySpaceItem(16))
            add(ExitButtonItem())
            add(EmptySpaceItem(32))
        }
    }

    /**
     * Rows are collected first, then the header, spacer and divider are inserted at indices 0–2 so
     * they sit above them. For example, one regular and one bonus deposit with no debts give
     * header, space of 6, divider, deposit, bonus deposit, space of 32: six items.
     */
    private fun createPaymentBlock(accountData: AccountData): MutableList<Any> {
        return mutableListOf<Any>().apply {
            if (accountData.debts.isNotEmpty()) {
                add(DebtIconTitleItem())
            }
            // Regular (non-bonus) deposits
            if (accountData.deposits.any { !it.bonus }) {
                add(DepositIconTitleItem())
            }
            if (accountData.deposits.any { it.bonus }) {
                add(BonusDepositIconTitleItem())
            }

            if (isNotEmpty()) {
                add(0, HeaderItem2("CЧЕТА И ОПЛАТА"))
                add(1, EmptySpaceItem(6))
                add(2, FullDividerItem())
                add(EmptySpaceItem(32))
            }
        }
    }

    /**
     * Follows the payment block's pattern, but the history row is appended only when memberships,
     * services or packages exist. An account with none of these shows no personal section at all.
     */
    private fun createPrivateBlock(accountData: AccountData): MutableList<Any> {
        return mutableListOf<Any>().apply {
            if (accountData.memberships.isNotEmpty()) {
                add(ClubCardsIconTitleItem())
            }
            if (accountData.services.isNotEmpty() || accountData.packages.isNotEmpty()) {
                add(ServicesIconTitleItem())
            }
            if (isNotEmpty()) {
                add(0, HeaderItem2("ЛИЧНОЕ"))
                add(1, EmptySpaceItem(6))
                add(2, FullDividerItem())
                add(HistoryIconTitleItem())
            }
        }
    }
}
