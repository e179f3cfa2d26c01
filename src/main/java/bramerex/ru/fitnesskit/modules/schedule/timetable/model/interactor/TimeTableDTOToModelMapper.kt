/*
 * Flattens one timetable response into a single list of Realm records for one club, with tabs
 * first, then trainers, then lessons. A missing list counts as empty and a missing string becomes
 * empty, so no model field is left null.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TabModel
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableLessonModel
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableTrainerModel
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto.TimeTableDto
import bramerex.ru.fitnesskit.util.DateFormatterJson
import io.realm.RealmObject

class TimeTableDTOToModelMapper {

    /**
     * clubId is stamped on tabs and lessons only; trainer records carry no club.
     */
    fun map(from: TimeTableDto, clubId: Int): List<RealmObject> =
            from.tabs.orEmpty().map { TabModel(it.id, it.name ?: "", clubId) } +
            from.trainers.orEmpty().map {
                TimeTableTrainerModel(it.crmId ?: "", it.name ?: "", it.fullName ?: "", it.lastName ?: "",
                        it.position ?: "", it.imageUrl ?: "", it.description ?: "")
            } +
            from.lessons.orEmpty().map {
                // A missing date reaches DateFormatterJson.parse as an empty string, and a missing
                // availability becomes -1.
                TimeTableLessonModel(it.name ?: "", it.startTime ?: "", it.endTime ?: "", it.place ?: "",
                        it.description ?: "", DateFormatterJson.parse(it.date ?: ""), it.coachId ?: "", it.color ?: "",
                        it.pay, it.availability ?: -1, it.serviceId ?: "", it.appointmentId ?: "", it.appointment,
                        it.tabId, clubId)
            }
}
