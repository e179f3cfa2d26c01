/*
 * Account row with a credit card icon and the personal account title.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.ui.components.items.IconTitleItem

class DepositIconTitleItem : IconTitleItem(
        R.drawable.ic_credit_card,
        "Лицевой счёт")
