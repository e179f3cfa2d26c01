/*
 * Account row with a shopping bag icon and the purchased services title.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.ui.components.items.IconTitleItem

class ServicesIconTitleItem : IconTitleItem(
        R.drawable.ic_shopping_bag,
        "Купленные услуги")
