/*
 * Product record that is stored in Realm and filled from JSON by Gson, with need_verification
 * mapped to needVerification. The init block gives every lateinit field a default, so reading a
 * field on an instance that was never deserialized does not throw.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.model.entity

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

open class Product : RealmObject() {

    lateinit var id: String
    lateinit var name: String
    lateinit var description: String
    lateinit var category: String
    lateinit var imageUrl: String
    lateinit var employees: RealmList<String>
    @SerializedName("need_verification")
    var needVerification: Boolean = false
    var price: Float = 0.00f
    var bonusPrice: Int = 0

    init {
        id = ""
        name = ""
        description = ""
        category = ""
        imageUrl = ""
        employees = RealmList<String>()
    }
}
