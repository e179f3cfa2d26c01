/*
 * Analysis list screen: it assembles its presenter, binds a ListView to an adapter over that
 * presenter, and forwards taps and data requests to it. It redraws when the presenter reports new
 * data and shows an empty-state label when nothing arrived.
 */
package bramerex.ru.fitnesskit.modules.analysis.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.analysis.AnalysisAssembler
import bramerex.ru.fitnesskit.modules.analysis.AnalysisSettings
import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisPresenter

class AnalysisFragment : BaseFragment<AnalysisPresenter>(), AnalysisView {

    override fun getLayoutResource(): Int {
        return R.layout.analysis_fragment
    }

    override fun initPresenter() {
        AnalysisAssembler().assemble(this)
    }

    override fun initViewsKotlin(rootView: View?, savedInstanceState: Bundle?) {
        super.initViewsKotlin(rootView, savedInstanceState)
        setToolbarTitle(AnalysisSettings.TITLE)
        showToolbarBackButton(true)
        // view!! throws if this runs before the fragment's view exists.
        view!!.findViewById<ListView>(R.id.listView).adapter = AnalysisAdapter(context, presenter)
        view!!.findViewById<ListView>(R.id.listView).onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The row position is passed as the index into the presenter's list.
                presenter.analysisSelected(position)
            }
        }
    }

    override fun requestData() {
        presenter.requestAnalysis()
    }

    override fun updateView() {
        (view!!.findViewById<ListView>(R.id.listView)?.adapter as? AnalysisAdapter)?.notifyDataSetChanged()

        // The label is added when the count is zero and removed otherwise, for example after a
        // reload that returns items.
        if (presenter.getAnalysisCount() == 0){
            addErrorLabel(AnalysisSettings.EMPTY_TEXT)
        }
        else
            removeErrorLabel()
    }
}
