/*
 * Open base row holding selector options, extended by the cost and time selectors.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item

open class SelectorItem(val items: List<SelectorElementItem>)
