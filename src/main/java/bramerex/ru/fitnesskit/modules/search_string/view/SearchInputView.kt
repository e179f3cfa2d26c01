package bramerex.ru.fitnesskit.modules.search_string.view

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * Search box of the search screens: a frame around one text field.
 */
class SearchInputView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val editText = EditText(context).also {
        // Single line, so Enter adds no newline and the box stays one row high.
        it.setSingleLine()
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
