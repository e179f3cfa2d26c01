/*
 * Account row with a history icon and the training history title.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.ui.components.items.IconTitleItem

class HistoryIconTitleItem : IconTitleItem(
        R.drawable.ic_history,
        "История тренировок")
