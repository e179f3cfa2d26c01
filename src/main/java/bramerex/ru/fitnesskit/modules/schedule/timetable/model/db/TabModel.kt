/*
 * Realm record of a tab, with id as its primary key, tagged with the club it belongs to.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TabModel(
        @PrimaryKey var id: Int = 0,
        var name: String = "",
        var clubId: Int = 0
) : RealmObject()
