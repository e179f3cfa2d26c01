/*
 * Holds a post's text for display with a collapsed flag, collapsed by default.
 */
package bramerex.ru.fitnesskit.modules.news_new.presenter.item

data class PostDescriptionItem(
    var description: String,
    var isCollapsed: Boolean = true
)
