package bramerex.ru.fitnesskit.modules.profile.login.model.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/** The signed-in user as stored in Realm (one row) and as the login answer gives it. */
open class UserDto(
        @PrimaryKey var id: Int = 0,
        var name: String = "",
        var lastName: String = "",
        var gender: String = "",
        var email: String = "",
        var imageURL: String = "",
        var birthDate: String = "",
        var role: String = "",
        var isAuthenticated: Boolean = false
) : RealmObject()
