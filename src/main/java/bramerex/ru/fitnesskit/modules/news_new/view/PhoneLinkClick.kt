/*
 * Wraps one phone-number regex match as a no-argument callback that hands the matched text to the
 * fragment's call method.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import android.text.SpannableString
import kotlin.text.MatchResult

class PhoneLinkClick(private val result: MatchResult, private val text: String, private val newText: SpannableString, private val fragment: NewsFragment): Function0<Unit> {
    override fun invoke() = callPhone()

    fun callPhone() {
        fragment.call(result.value)
    }
}
