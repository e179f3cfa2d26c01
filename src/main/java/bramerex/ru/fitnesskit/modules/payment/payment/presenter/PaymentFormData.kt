/*
 * Holds what the payment screen loads: inline HTML, its base URL, or an external link.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.presenter

class PaymentFormData(val form: String, val baseUrl: String, val link: String)
