/*
 * Lists the products of one category for one seller. newInstance puts both values into the
 * arguments Bundle, and the getters and requestData read them back from there. The toolbar title
 * is the category, or a default when the category is missing. requestData asks the presenter for
 * that category's products. updateView refreshes the list and toggles an empty-list label.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.view

import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.goods_fragment.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsAssembler
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsSettings
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsPresenter

class GoodsFragment : BaseFragment<GoodsPresenter>(), GoodsView {

    override fun getSellerId(): String {
        // If there are no arguments or the key is absent, the result is an empty string.
        return arguments?.getString(SELLER_ID_ARGUMENT)?:""
    }

    override fun initViewsKotlin(view: View,
                                 savedInstanceState: Bundle?) {

        super.initViewsKotlin(view, savedInstanceState)

        setToolbarTitle()

        // Rows come from the presenter through the adapter, and a tapped row's position goes back
        // to productTapped.
        this.view!!.listView.adapter = GoodsAdapter(context, presenter)

        this.view!!.listView.onItemClickListener = object : AdapterView.OnItemClickListener {

            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.productTapped(position)
            }
        }
    }

    fun setToolbarTitle() {

        // as? yields null when the value is missing or not a String. isNullOrEmpty covers both
        // null and "", so either case gets PRODUCTS_TITLE.
        val title = arguments?.get(CATEGORY_ARG) as? String

        if (title.isNullOrEmpty()) {
            setToolbarTitle(GoodsSettings.PRODUCTS_TITLE)
        } else {
            setToolbarTitle(title)
        }
    }

    override fun initPresenter() {
        GoodsAssembler().assembleProducts(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
    }

    override fun updateView() {

        view!!.listView?.adapter?.let {

            if (it is GoodsAdapter) {
                it.notifyDataSetChanged()
            }
        }

        // With a count of 0 the message comes from a string resource, not from GoodsSettings.
        if (presenter.getCount() == 0) {
            addErrorLabel(getString(R.string.goods_text_empty))
        } else {
            removeErrorLabel()
        }
    }

    override fun requestData() {

        // When the arguments are null or the category is "", category becomes "". The !! below
        // therefore never throws, and requestProducts("") is called.
        var category = arguments?.get(CATEGORY_ARG) as? String

        if (category.isNullOrEmpty()) {
            category = ""
        }

        presenter.requestProducts(category!!)
    }

    override fun getLayoutResource(): Int {
        return R.layout.goods_fragment
    }

    companion object {
        const val CATEGORY_ARG = "CATEGORY_ARG"
        const val SELLER_ID_ARGUMENT = "SELLER_ID_ARGUMENT"

        @JvmStatic
        fun newInstance(category: String, sellerId: String) : GoodsFragment {

            val fragment = GoodsFragment()

            // These keys are the same constants that getSellerId, setToolbarTitle and requestData
            // read.
            fragment.arguments = Bundle().apply {
                putString(CATEGORY_ARG, category)
                putString(SELLER_ID_ARGUMENT, sellerId)
            }

            return fragment
        }
    }
}
