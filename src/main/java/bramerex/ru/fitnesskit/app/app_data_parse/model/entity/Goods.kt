/*
 * Holds four optional text settings that Gson reads from JSON keys named exactly like the fields.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null.
 */
data class Goods(
    @SerializedName("categories_title")
    val categories_title: String?,
    @SerializedName("products_title")
    val products_title: String?,
    @SerializedName("currency_name")
    val currency_name: String?,
    @SerializedName("empty_goods_list")
    val empty_goods_list: String?
)
