/*
 * Base navigation plus opening SMS input for a phone number.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.router

import bramerex.ru.fitnesskit.base.BaseRouter

interface UserInputDataRouter : BaseRouter {
    fun openSmsInput(phone: String)
}
