package bramerex.ru.fitnesskit.modules.news_new.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.modules.news.view.LinePagerIndicatorDecoration

/**
 * Page indicator of a media carousel: it draws the line indicator over the attached list.
 */
class MediaIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    fun attachToRecyclerView(recyclerView: RecyclerView) {
        // Every decoration is removed first, so reattaching a recycled list never stacks
        // indicators.
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        // An empty list or a single item gets no indicator.
        if ((recyclerView.adapter?.itemCount ?: 0) > 1) recyclerView.addItemDecoration(LinePagerIndicatorDecoration(context))
    }
}
