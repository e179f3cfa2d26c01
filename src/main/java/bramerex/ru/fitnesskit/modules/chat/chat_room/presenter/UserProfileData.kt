/*
 * Holds a chat user's profile, every field mutable with empty or zero defaults. fullName joins
 * first and last name and trims, so a blank first name leaves just the last name.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

class UserProfileData(var userName: String = "",
                          var userImage: String = "",
                          var lastName: String = "",
                          var userId: Int = 0,
                          var isAdmin: Boolean = false,
                          var clubId: Int = 0,
                          var phone: String = "",
                          var addition: String = ""
                          ) {

    val fullName: String
        get() = "${userName} ${lastName}".trim()
}
