/*
 * Sends a name and a phone number as a form request.
 */
package bramerex.ru.fitnesskit.modules.form.model.interactor

interface FormInteractor {

    fun sendForm(name: String, phone: String)
}
