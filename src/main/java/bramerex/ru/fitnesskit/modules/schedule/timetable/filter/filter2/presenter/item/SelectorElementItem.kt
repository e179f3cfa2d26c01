/*
 * One selectable option: a title, a drawable resource id, and a selected flag that defaults to
 * false.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item

import androidx.annotation.DrawableRes

class SelectorElementItem(val title: String, @DrawableRes val image: Int, val isSelected: Boolean = false)
