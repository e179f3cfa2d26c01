package bramerex.ru.fitnesskit.user

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.UserDto

/** Keeps the User singleton and its one stored UserDto row in step. */
class UserManager(private val db: DB) {

    fun initialize() {
        if (db.loadObjects(UserDto::class.java).isEmpty()) db.persistObject(UserDto())
        constructUser()
    }

    fun persistUser() = db.persistUser()

    fun constructUser() {
        val dto = db.loadObjects(UserDto::class.java).firstOrNull() ?: return
        User.instance.apply {
            isAuthenticated = dto.isAuthenticated
            name = dto.name
            lastName = dto.lastName
            gender = dto.gender
            email = dto.email
            imageURL = dto.imageURL
            birthDate = dto.birthDate
        }
    }
}
