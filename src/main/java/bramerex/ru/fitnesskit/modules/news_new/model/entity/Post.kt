/*
 * Non-null counterpart of PostDto, holding date as a String rather than a Date; media defaults to
 * empty.
 */
package bramerex.ru.fitnesskit.modules.news_new.model.entity

import java.util.ArrayList

data class Post(
    var date: String,
    var link: String,
    var text: String,
    var title: String,
    var logo: String,
    var logoWidth: Int,
    var logoHeight: Int,
    var media:List<Media> = ArrayList()
)
