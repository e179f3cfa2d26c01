/*
 * Result callbacks for sending a form: success or error.
 */
package bramerex.ru.fitnesskit.modules.form.model.interactor

interface FormInteractorOutput {

    fun formSent()

    fun error()
}
