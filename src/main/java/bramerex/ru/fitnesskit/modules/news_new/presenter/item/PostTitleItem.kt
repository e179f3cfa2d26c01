/*
 * Holds a post's logo, title, date and link as mutable display fields.
 */
package bramerex.ru.fitnesskit.modules.news_new.presenter.item

data class PostTitleItem(
    var logo: String,
    var title: String,
    var date: String,
    var link: String
)
