/*
 * Names four login modes; declaration order fixes each constant's ordinal value.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

enum class LoginFlow {
    SMS, PASSWORD, SMS_AND_PASSWORD, FITPASS_SMS
}
