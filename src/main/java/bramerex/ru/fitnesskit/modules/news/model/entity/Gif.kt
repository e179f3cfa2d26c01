/*
 * Gif attachment filled after construction; sizes start at 0 but may be null.
 */
package bramerex.ru.fitnesskit.modules.news.model.entity

class Gif : Media() {
    var gifLink: String = ""
    var gifPlaceholder: String = ""
    var gifWidth: Int? = 0
    var gifHeight: Int? = 0
}
