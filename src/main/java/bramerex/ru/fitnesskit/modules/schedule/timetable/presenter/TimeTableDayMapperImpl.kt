/*
 * Turns a list of lessons into a flat list of view items, each lesson followed by a divider.
 * Settings.DESIGN chooses both the item class and the divider class.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.ui.components.items.EmptyDividerItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class TimeTableDayMapperImpl : TimeTableDayMapper {
    override fun map(from: List<TimeTableLessonData>): List<Any> {
        val resultItems = arrayListOf<Any>()
        for (lesson in from) {
            // For n lessons the result has 2n entries alternating item and divider, ending with a
            // divider; an empty input gives an empty list.
            resultItems.addAll(
                listOf(
                    createTimeTableLessonItem(lesson),
                    createDivider()
                )
            )
        }
        return resultItems
    }

    private fun createTimeTableLessonItem(from: TimeTableLessonData): TimeTableLessonItem {
        // SURGUT gets SurgutTimeTableLessonItem and any other design gets OldTimeTableLessonItem,
        // both holding the same data.
        return when (Settings.DESIGN) {
            TypeDesign.SURGUT -> SurgutTimeTableLessonItem(from)
            else -> OldTimeTableLessonItem(from)
        }
    }

    private fun createDivider(): Any {
        // A new divider instance is built for each lesson.
        return when (Settings.DESIGN) {
            TypeDesign.SURGUT -> EmptyDividerItem()
            else -> FullDividerItem()
        }
    }
}
