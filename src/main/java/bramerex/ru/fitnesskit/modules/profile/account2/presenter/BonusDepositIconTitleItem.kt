/*
 * Account row showing the gift icon with the bonus account title.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.ui.components.items.IconTitleItem

class BonusDepositIconTitleItem : IconTitleItem(
        R.drawable.ic_gift,
        "Бонусный счёт")
