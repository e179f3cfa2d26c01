/*
 * Router holding the screen's view; it implements an interface with no methods.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.router

import bramerex.ru.fitnesskit.base.BaseView

class PaymentRouterImpl(private val view: BaseView) : PaymentRouter
