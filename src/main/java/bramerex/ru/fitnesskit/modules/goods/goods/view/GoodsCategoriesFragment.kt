/*
 * Shows the goods categories as a list backed by the presenter. A tapped row's position goes to
 * the presenter. updateView redraws the list and shows or hides an empty-list label from the
 * presenter's count. requestData starts the category request.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import kotlinx.android.synthetic.main.goods_categories_fragment.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsAssembler
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsSettings
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsCategoriesPresenter

@Deprecated("Use @{CategoriesFragment}")
class GoodsCategoriesFragment : BaseFragment<GoodsCategoriesPresenter>(),
        GoodsCategoriesView {

     override fun initViewsKotlin(view: View,
                                  savedInstanceState: Bundle?) {

        super.initViewsKotlin(view, savedInstanceState)

        setToolbarTitle(GoodsSettings.CATEGORIES_TITLE)

        // Only the row position is passed on, so the presenter must map positions to categories.
        this.view!!.listView.onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.categoryTapped(position)
            }
        }

        // The adapter receives the presenter, which supplies the rows it shows.
        this.view!!.listView.adapter = GoodsCategoriesAdapter(context, presenter)
    }

    override fun initPresenter() {
        GoodsAssembler().assemble(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call means nothing is destroyed when no presenter is set.
        presenter?.destroy()
    }

    /**
     * The seller id is always empty on this screen.
     */
    override fun getSellerId() = ""

    override fun updateView() {

        // The list is refreshed only if its adapter is a GoodsCategoriesAdapter. Otherwise only
        // the label logic below runs.
        view!!.listView?.adapter?.let {

            if (it is GoodsCategoriesAdapter) {
                it.notifyDataSetChanged()
            }
        }

        // A count of 0 shows the GoodsSettings empty-list message; any other count removes the
        // label.
        if (presenter.getCount() == 0) {
            addErrorLabel(GoodsSettings.EMPTY_GOODS_LIST)
        } else {
            removeErrorLabel()
        }
    }

    override fun requestData() {
        presenter.requestCategories()
    }

    override fun getLayoutResource() : Int {
        return R.layout.goods_categories_fragment
    }
}
