/*
 * Realm record of one lesson, stored with the club and tab it belongs to. Its defaults give Realm
 * the no-argument constructor it needs. The record has no primary key, and TimeTableInteractorImpl
 * deletes a club's loaded range before it saves fresh lessons.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.db

import io.realm.RealmObject
import java.util.Date

open class TimeTableLessonModel(
        var name: String = "",
        var startTime: String = "",
        var endTime: String = "",
        var place: String = "",
        var descriptionText: String = "",
        var date: Date = Date(),
        var coachId: String = "",
        var color: String = "",
        var pay: Boolean = false,
        var availability: Int = -1,
        var serviceId: String = "",
        var appointmentId: String = "",
        var appointment: Boolean = false,
        var tabId: Int = 0,
        var clubId: Int = 0
) : RealmObject()
