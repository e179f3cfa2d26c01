package bramerex.ru.fitnesskit.ui.components

import android.view.View
import android.view.ViewGroup
import bramerex.ru.fitnesskit.util.UIUtils

fun setTopMargin(view: View, margin: Int) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = UIUtils.convertDpToPixel(margin.toFloat()).toInt()
        view.layoutParams = it
    }
}

fun setBottomMargin(view: View, margin: Int) {
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = UIUtils.convertDpToPixel(margin.toFloat()).toInt()
        view.layoutParams = it
    }
}
