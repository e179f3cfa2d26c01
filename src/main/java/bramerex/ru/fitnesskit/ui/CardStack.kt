package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet

/** The promotions card stack, usable from layouts under the app's own name. */
class CardStack(context: Context, attrs: AttributeSet?) : com.wenchao.cardstack.CardStack(context, attrs)
