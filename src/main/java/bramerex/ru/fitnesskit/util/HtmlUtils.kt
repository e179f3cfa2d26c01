package bramerex.ru.fitnesskit.util

import androidx.core.text.HtmlCompat

/**
 * A null fragment gives an empty string, and whitespace around the text is trimmed.
 */
object HtmlUtils {
    /** The text of an HTML fragment, without tags. */
    fun cleanHtml(html: String?): String =
        HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim()
}
