/*
 * Read-only title row data; the left margin defaults to 16 when the caller omits it.
 */
package bramerex.ru.fitnesskit.ui.components.items.surgut

class TitleItem constructor(
    private val text: String,
    private val leftMargin: Int = DEFAULT_LEFT_MARGIN
) {

    companion object { private const val DEFAULT_LEFT_MARGIN = 16 }

    fun getText()       = text
    fun getLeftMargin() = leftMargin
}
