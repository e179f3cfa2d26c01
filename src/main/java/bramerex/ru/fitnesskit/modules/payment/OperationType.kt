/*
 * Lists the kinds of payment operation, each with a display name and a header for the payment
 * screen. Only the ordinal travels through a Parcel, and CREATOR turns it back into a constant.
 */
package bramerex.ru.fitnesskit.modules.payment

import android.os.Parcel
import android.os.Parcelable

enum class OperationType(val operationTypeName: String, val header: String) : Parcelable {
    BALANCE("Баланс", "Пополнение баланса"),
    GROUP_LESSON("Групповая тренировка", "Оплата групповой тренировки"),
    GOODS("Услуга", "Оплата услуги"),
    DEBT("Задолженность", "Оплата задолженности"),
    MOCK("Оплата", "Оплата"),
    EMPTY("", "");

    constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "") {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reading this back indexes values(), so reordering or inserting constants changes what an
        // already written parcel decodes to.
        parcel.writeInt(ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperationType> {
        override fun createFromParcel(parcel: Parcel): OperationType {
            return values()[parcel.readInt()]
        }

        override fun newArray(size: Int): Array<OperationType?> {
            return arrayOfNulls(size)
        }
    }
}
