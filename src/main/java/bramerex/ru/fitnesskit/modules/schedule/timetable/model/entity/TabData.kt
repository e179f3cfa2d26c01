package bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity

/**
 * Data class, so two tabs are equal when both id and name match.
 */
data class TabData(val id: Int, val name: String)
