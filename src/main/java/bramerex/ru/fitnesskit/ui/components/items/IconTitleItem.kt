/*
 * Open data holder for a row with a drawable resource icon, a title and an arrow flag that
 * defaults to shown.
 */
package bramerex.ru.fitnesskit.ui.components.items

import androidx.annotation.DrawableRes

open class IconTitleItem(
        @field:DrawableRes open var icon: Int,
        open var title: String,
        open var arrowVisible: Boolean = true
)
