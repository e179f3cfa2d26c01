/*
 * Declares the SMS login steps a subclass implements: requesting a code, with or without
 * registration details, and checking it either generally or for a club. The interactor is typed to
 * report to an SmsLoginInteractorOutput.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.interactor

import android.content.Context
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

abstract class SmsLoginInteractor(db: DB) : BaseInteractor<SmsLoginInteractorOutput>(db) {

    abstract fun requestSmsCode(phone: String, firstName: String, lastName: String, dateOfBirth: String, gender: String)

    abstract fun requestSmsCode(phone: String)

    abstract fun checkSmsCode(phone: String, code: String, context: Context)

    abstract fun checkSmsCodeForClub(phone: String, code: String)
}
