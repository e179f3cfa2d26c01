/*
 * Declares one navigation step, which opens the lessons of a named branch.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.router

interface FilterRouter {
    fun openBranchLessons(branch: String)
}
