/*
 * List adapter that shows each analysis title in a stock single-line row, taking the count and the
 * items from the presenter.
 */
package bramerex.ru.fitnesskit.modules.analysis.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisData
import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisPresenter

/**
 * Rows are read from the presenter on each getView, so the adapter keeps no copy of the list.
 */
class AnalysisAdapter(context: Context?, val presenter: AnalysisPresenter) : BaseAdapter() {

    override fun getCount(): Int = presenter.getAnalysisCount()

    override fun getItem(position: Int): AnalysisData = presenter.getAnalysisData(position)

    /**
     * Row ids are only positions, so they change whenever the presenter's list is reordered.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as is; a new row is inflated without attaching, because the
        // list view adds it.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        // Only the title is shown; the file URL stays in the presenter's data for selection.
        view.findViewById<TextView>(android.R.id.text1).text = getItem(position).title
        return view
    }
}
