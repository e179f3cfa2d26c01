/*
 * Carries one product's fields in a Parcelable form so it can be placed in a Bundle or Intent. The
 * secondary constructor copies from a Product. writeToParcel writes the fields in a fixed order,
 * and Creator reads them back in that same order.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.presenter

import android.os.Parcel
import android.os.Parcelable

import bramerex.ru.fitnesskit.modules.goods.goods.model.entity.Product

class ProductData(var id: String = "",
                  var name: String = "",
                  var description: String = "",
                  var needVerification: Boolean = false,
                  var category: String = "",
                  var imageUrl: String = "",
                  var price: Float = 0.0f,
                  var bonusPrice: Int = 0,
                  var employees: List<String> = listOf()) : Parcelable {

    constructor(product: Product) : this() {

        id = product.id
        name = product.name
        description = product.description
        needVerification = product.needVerification
        category = product.category
        imageUrl = product.imageUrl
        price = product.price
        bonusPrice = product.bonusPrice
        // toList builds a new list, so later changes to the product's list do not reach this copy.
        employees = product.employees.toList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        // The Boolean is stored as 1 or 0, and createFromParcel turns any non-zero value back into
        // true.
        parcel.writeInt(if (needVerification) 1 else 0)
        parcel.writeString(category)
        parcel.writeString(imageUrl)
        parcel.writeFloat(price)
        parcel.writeInt(bonusPrice)
        parcel.writeStringList(employees)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductData> = Creator()
    }

    class Creator : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData {
            // The reads must follow writeToParcel's order exactly, or values land in the wrong
            // fields. Each !! throws if a string or the list comes back null.
            return ProductData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readInt(),
                    parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }
}
