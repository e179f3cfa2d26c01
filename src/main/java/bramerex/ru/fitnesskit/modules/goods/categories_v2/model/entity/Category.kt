package bramerex.ru.fitnesskit.modules.goods.categories_v2.model.entity

import bramerex.ru.fitnesskit.modules.goods.goods.model.entity.Product
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The goods catalogue tree, as the backend sends it and as it is cached.
 */
open class Category(
    @PrimaryKey var category: String = "",
    var childCategories: RealmList<Category>? = RealmList(),
    var products: RealmList<Product>? = RealmList()
) : RealmObject()
