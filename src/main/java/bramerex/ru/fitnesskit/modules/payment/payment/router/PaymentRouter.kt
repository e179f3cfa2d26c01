package bramerex.ru.fitnesskit.modules.payment.payment.router

/**
 * The payment screen leaves by itself (back), so it asks no navigation of its router.
 */
interface PaymentRouter
