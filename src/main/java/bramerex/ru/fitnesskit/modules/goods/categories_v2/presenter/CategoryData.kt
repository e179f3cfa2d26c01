/*
 * Catalogue tree node with nested categories and products; Parcelize makes it Parcelable, so it
 * can travel in a Bundle.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter

import android.os.Parcelable
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import kotlinx.android.parcel.Parcelize

@Parcelize
class CategoryData(
    val category: String,
    val childCategories: List<CategoryData> = emptyList(),
    val products: List<ProductData> = emptyList()
) : Parcelable
