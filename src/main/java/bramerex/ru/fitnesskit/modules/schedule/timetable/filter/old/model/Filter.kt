/*
 * Holds timetable filter choices that change in place: day parts, fee option, branches with
 * lessons, a name and trainers. A shared instance lives in the companion, and setFilter overwrites
 * this object rather than making a new one.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData

data class Filter(var dayPart: DayPart = DayPart.All,
                  var dayParts: MutableSet<DayPart> = mutableSetOf(),
                  var feeFree: FeeFree = FeeFree.All,
                  var branchIds: MutableList<Int> = mutableListOf(),
                  var branches: MutableList<Branch> = mutableListOf(),
                  var lessonNames: MutableMap<Int, List<String>> = mutableMapOf(),
                  var name: String = "",
                  var trainers: MutableList<TrainerData> = mutableListOf()) {

    companion object {
        val instance = Filter()
    }


    fun clear() {
        dayPart = DayPart.All
        dayParts.clear()
        feeFree = FeeFree.All
        branchIds.clear()
        branches.clear()
        name = ""
        trainers.clear()
    }

    /**
     * Clearing first means the lists hold only newFilter's elements after the call, while keeping
     * their own list objects. The Branch and TrainerData elements themselves are still shared with
     * newFilter.
     */
    fun setFilter(newFilter: Filter) {
        clear()
        dayPart = newFilter.dayPart
        dayParts.addAll(newFilter.dayParts)
        feeFree = newFilter.feeFree
        branchIds.addAll(newFilter.branchIds)
        branches.addAll(newFilter.branches)
        name = newFilter.name
        trainers.addAll(newFilter.trainers)
    }


    /**
     * For example, two day parts, a non-All fee option, one branch with three lessons and one
     * trainer give 2 + 1 + 3 + 1 = 7; dayPart, name and branchIds add nothing.
     */
    fun getCount(): Int {
        var count = 0
        count += dayParts.size
        if (feeFree != FeeFree.All) count++
        branches.forEach {
            count += it.lessons.size
        }
        count += trainers.size
        return count
    }


    fun isEmpty(): Boolean {
        return dayPart == DayPart.All &&
                dayParts.isEmpty() &&
                feeFree == FeeFree.All &&
                lessonNames.isEmpty() &&
                branchIds.isEmpty() &&
                name.isEmpty() &&
                trainers.isEmpty() &&
                branches.isEmpty()
    }

}
