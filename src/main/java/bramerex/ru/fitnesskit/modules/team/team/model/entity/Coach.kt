/*
 * Realm copy of a coach, keyed by id. The defaults give Realm a no-argument constructor, and only
 * text may be null.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Coach(
        @PrimaryKey var id: String = "",
        var name: String = "",
        var position: String = "",
        var phone: String = "",
        var email: String = "",
        var text: String? = null,
        var imageUrl: String = "",
        var workingHours: String = "",
        var departments: RealmList<CoachDepartment> = RealmList()
) : RealmObject()
