/*
 * Account row with a ruble icon and the payment due title.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.ui.components.items.IconTitleItem

class DebtIconTitleItem : IconTitleItem(
        R.drawable.ic_ruble,
        "На оплату")
