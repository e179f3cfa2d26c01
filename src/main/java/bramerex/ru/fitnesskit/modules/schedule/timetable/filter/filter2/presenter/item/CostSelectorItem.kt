/*
 * Selector row for cost options; it adds no members to SelectorItem.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item

class CostSelectorItem(items: List<SelectorElementItem>) : SelectorItem(items)
