/*
 * Callbacks the verification interactor uses to report results. Every one has an empty default
 * body, so an implementer overrides only what it needs.
 */
package bramerex.ru.fitnesskit.modules.verification_passport.model.interactor

import bramerex.ru.fitnesskit.modules.verification_passport.model.entity.VerificationStatus

interface VerificationInteractorOutput {

    fun saveSelfieSuccess(status: VerificationStatus?) {}

    fun savePassportSuccess(status: VerificationStatus) {}

    fun savePassportError() {}

    fun verificationStatus(status: VerificationStatus?) {}

    fun verificationProgress(status: VerificationStatus) {}

}
