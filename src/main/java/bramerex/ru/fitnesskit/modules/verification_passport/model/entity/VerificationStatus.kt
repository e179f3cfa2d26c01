/*
 * Holds the status text returned by the verification requests.
 */
package bramerex.ru.fitnesskit.modules.verification_passport.model.entity

class VerificationStatus(var status: String) {
}
