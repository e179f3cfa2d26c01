/*
 * Realm record of a trainer. crmId is the primary key, so it must be unique among stored trainers,
 * and every field defaults to empty.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TimeTableTrainerModel(
        @PrimaryKey var crmId: String = "",
        var name: String = "",
        var fullName: String = "",
        var lastName: String = "",
        var position: String = "",
        var imageUrl: String = "",
        var descriptionText: String = ""
) : RealmObject()
