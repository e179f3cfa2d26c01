package bramerex.ru.fitnesskit.modules.payment.payment.router

interface PaymentRouter {
    fun close()
}
