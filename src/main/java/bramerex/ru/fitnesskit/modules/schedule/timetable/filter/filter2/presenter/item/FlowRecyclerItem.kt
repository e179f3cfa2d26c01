/*
 * Pairs a branch name with a list of strings, filled from lessons.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.presenter.item

class FlowRecyclerItem(val branchName: String, val items: List<String>)
