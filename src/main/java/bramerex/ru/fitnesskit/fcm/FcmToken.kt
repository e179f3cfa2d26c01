/*
 * Realm-stored push token keyed by its value, with a flag recording whether the backend already
 * has it.
 */
package bramerex.ru.fitnesskit.fcm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class FcmToken(
    @PrimaryKey var token: String = "",
    var savedOnBackend: Boolean = false
) : RealmObject() {
    fun `realmGet$token`(): String = token

    fun `realmGet$savedOnBackend`(): Boolean = savedOnBackend
}
