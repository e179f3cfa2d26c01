package bramerex.ru.fitnesskit.modules.verification_passport.presenter

interface VerificationPassportPresenter {

    fun savePassport(photoPath: String, address: String)

    fun openPrepayment()
}
