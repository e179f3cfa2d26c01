/*
 * getItemOffsets reserves a strip under each item, and onDrawOver draws the lines centred in that
 * strip at the list's bottom edge. All sizes are converted from dp once, at construction.
 */
package bramerex.ru.fitnesskit.modules.news.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.util.UIUtils

/**
 * Draws one short line per media item under a horizontal list and highlights the visible one.
 */
class LinePagerIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val height = UIUtils.convertDpToPixel(16f).toInt()
    private val itemLength = UIUtils.convertDpToPixel(16f)
    private val padding = UIUtils.convertDpToPixel(4f)
    private val paint = Paint().apply {
        strokeWidth = UIUtils.convertDpToPixel(2f)
        isAntiAlias = true
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: return
        // Lines plus the gaps between them: 3 items of 16dp with 4dp padding take 48 + 8 = 56dp.
        // For 0 items the gap count is held at 0.
        val total = itemLength * count + padding * (count - 1).coerceAtLeast(0)
        val startX = (parent.width - total) / 2f
        val y = parent.height - height / 2f
        // The first visible item is the active one. Without a LinearLayoutManager, item 0 is
        // active, and with no visible item none is.
        val active = (parent.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        for (i in 0 until count) {
            // Alpha 102 of 255 dims the other lines to 40% white.
            paint.color = if (i == active) Color.WHITE else Color.argb(102, 255, 255, 255)
            val x = startX + i * (itemLength + padding)
            c.drawLine(x, y, x + itemLength, y, paint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = height
    }
}
