/*
 * Selector row for day-part options; it adds no members to SelectorItem.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item

class TimeSelectorItem(items: List<SelectorElementItem>) : SelectorItem(items)
