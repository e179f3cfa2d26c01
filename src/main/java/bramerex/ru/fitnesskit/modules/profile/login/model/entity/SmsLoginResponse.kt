/*
 * Holds the user from an SMS login answer, which stays null when the answer has none.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.entity

class SmsLoginResponse(var user: UserDto? = null)
