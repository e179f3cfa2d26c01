package bramerex.ru.fitnesskit.modules.payment.payment.model.entity

import android.os.Parcelable
import bramerex.ru.fitnesskit.modules.payment.OperationType
import kotlinx.android.parcel.Parcelize

/**
 * A card payment to make; a price of 0 asks the user for the amount (a deposit top-up).
 */
@Parcelize
class Payment(
    val operationType: OperationType,
    val serviceId: String,
    val depositId: String,
    val price: Float,
    val sellerId: String,
    val orderId: String
) : Parcelable
