/*
 * Non-null counterpart of MediaDto with the same four fields.
 */
package bramerex.ru.fitnesskit.modules.news_new.model.entity

data class Media(
    val file:String,
    val type:Int,
    val width:Int,
    val height:Int
)
