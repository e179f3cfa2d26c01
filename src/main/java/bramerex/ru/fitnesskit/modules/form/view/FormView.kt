/*
 * Form screen contract; formSent confirms a successful send to the user.
 */
package bramerex.ru.fitnesskit.modules.form.view

import bramerex.ru.fitnesskit.base.BaseView

interface FormView : BaseView {

    fun formSent()
}
