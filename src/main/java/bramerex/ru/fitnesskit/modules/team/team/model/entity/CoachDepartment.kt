/*
 * Realm record of one department a coach belongs to, together with the coach's position there.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.entity

import io.realm.RealmObject

open class CoachDepartment(var name: String = "", var position: String = "") : RealmObject()
