/*
 * Holds the filter selections: a mutable set of day parts and a single cost choice. The clear
 * methods reset one or both of these to their defaults, an empty set and FeeFree.All.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.view

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.DayPart
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.FeeFree

class DescriptionSelectorViewModel(
    var dayParts: MutableSet<DayPart> = mutableSetOf(),
    var costParts: FeeFree = FeeFree.All
) {
    fun clearAllFilter() {
        dayParts.clear()
        costParts = FeeFree.All
    }

    fun clearDayParts() = dayParts.clear()

    fun clearCostParts() { costParts = FeeFree.All }
}
