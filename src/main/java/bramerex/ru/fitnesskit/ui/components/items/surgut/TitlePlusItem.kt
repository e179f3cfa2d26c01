/*
 * Open, subclassable title row holder: fixed text plus a left margin that defaults to 16 when
 * omitted.
 */
package bramerex.ru.fitnesskit.ui.components.items.surgut

open class TitlePlusItem constructor(
        private val text: String,
        private val leftMargin: Int = DEFAULT_LEFT_MARGIN
) {

    companion object { private const val DEFAULT_LEFT_MARGIN = 16 }

    fun getText()       = text
    fun getLeftMargin() = leftMargin
}
