package bramerex.ru.fitnesskit.ui.flowlayoutmanager

import androidx.recyclerview.widget.RecyclerView

/** Lays the items out in rows, starting a new row when one is full. */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    private var alignment = Alignment.LEFT

    fun setAlignment(alignment: Alignment): FlowLayoutManager {
        this.alignment = alignment
        return this
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val width = width - paddingLeft - paddingRight
        var x = 0
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val w = getDecoratedMeasuredWidth(view)
            val h = getDecoratedMeasuredHeight(view)
            if (x + w > width && x > 0) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            val left = if (alignment == Alignment.LEFT) paddingLeft + x else paddingLeft + width - x - w
            layoutDecorated(view, left, y, left + w, y + h)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
    }
}
