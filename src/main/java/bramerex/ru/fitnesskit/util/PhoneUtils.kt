package bramerex.ru.fitnesskit.util

import android.text.Spannable
import android.text.SpannableString
import bramerex.ru.fitnesskit.ui.span.PhoneClickableSpan

object PhoneUtils {
    /**
     * Matches +7, 7 or 8 followed by ten digits, with optional dashes, spaces and brackets, e.g.
     * "8 (900) 000-00-01".
     */
    private val PHONE = Regex("(\\+7|7|8)[-\\s]*\\(*\\d{3}\\)*[-\\s]*\\d{3}[-\\s]*\\d{2}[-\\s]*\\d{2}")

    /** The text with every phone number turned into a link that hands its match to onClick. */
    fun addLinkSpanToPhones(text: String, onClick: (MatchResult) -> Unit): SpannableString {
        val spannable = SpannableString(text)
        // range.last is inclusive, so the span ends at last + 1. Text with no match comes back
        // without spans.
        PHONE.findAll(text).forEach { result ->
            spannable.setSpan(PhoneClickableSpan { onClick(result) }, result.range.first, result.range.last + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
