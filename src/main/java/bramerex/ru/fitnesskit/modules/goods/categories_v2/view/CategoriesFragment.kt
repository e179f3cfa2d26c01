/*
 * Shows a category's subcategories and products as a clickable list. initViewsKotlin reads the
 * optional CategoryData argument, sets the toolbar and attaches the adapter to the RecyclerView.
 * requestData chooses between the presenter's two loading paths depending on whether a category is
 * present. The presenter pushes rows back through showData, which refills the single list shared
 * with the adapter. Row clicks map the adapter position back into that list and forward the item
 * to the presenter.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.LastAdapter

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBinding
import bramerex.ru.fitnesskit.modules.goods.categories_v2.CategoriesAssembler
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoriesPresenter
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoryItem
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.ProductItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

open class CategoriesFragment : BaseFragment<CategoriesPresenter>(), CategoriesView {

    /**
     * The list is refilled in place because the adapter holds this same instance;
     * notifyDataSetChanged then redraws every row.
     */
    override fun showData(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
        if (list.isEmpty())
            addErrorLabel(getString(R.string.categories_title_no_goods))
        else removeErrorLabel()
    }

    override fun initPresenter() {
        CategoriesAssembler().assemble(this)
    }

    override fun requestData() {
        // Without a category the presenter's requestData path runs; with one, from arguments or
        // setCategory, initFromCategory runs.
        if (category == null) presenter.requestData()
        else presenter.initFromCategory()
    }

    override fun getSellerId(): String {
       // A missing arguments bundle or key yields an empty seller id rather than null.
       return arguments?.getString(SELLER_ID_ARGUMENT) ?: ""
    }

    override fun getCategory(): CategoryData? = categoryData

    override fun setCategory(categoryData: CategoryData) {
        // Replacing the category also refreshes the toolbar title.
        this.categoryData = categoryData
        setToolbar()
    }

    private fun setToolbar() {
        // Falls back to the generic categories title when no category is set.
        setToolbarTitle(category?.category ?: getString(R.string.categories_name_categories))
        showToolbarBackButton(true)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        // Fragments built with the seller-only newInstance carry no category argument, so this is
        // null.
        categoryData = arguments?.getParcelable<CategoryData>(CATEGORY_ARGUMENT)
        setToolbar()
        adapter.into(requireView().findViewById<RecyclerView>(R.id.coachRecyclerView))
    }

    override fun getLayoutResource(): Int {
        return R.layout.categories_fragment
    }

    /**
     * Uses the generic title when the name is null, empty or equal to the generic categories
     * string; otherwise the name is formatted into the title.
     */
    override fun getScreenName(): String =
            if (category?.category.isNullOrEmpty() || category?.category == getString(R.string.categories_name_categories))
                getString(R.string.categories_text_goods_categories)
            else getString(R.string.categories_text_goods_categories_with_arguments, category?.category ?: "")

    companion object {
        fun newInstance(category: CategoryData, sellerId: String): CategoriesFragment {
            return CategoriesFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CATEGORY_ARGUMENT, category)
                    putString(SELLER_ID_ARGUMENT, sellerId)
                }
            }
        }

        fun newInstance(sellerId: String): CategoriesFragment {
            return CategoriesFragment().apply {
                arguments = Bundle().apply {
                    putString(SELLER_ID_ARGUMENT, sellerId)
                }
            }
        }

        private const val CATEGORY_ARGUMENT = "CATEGORY_ARGUMENT"
        // Unlike the private category key, this key is visible outside the class.
        const val SELLER_ID_ARGUMENT = "SELLER_ID_ARGUMENT"
    }

    var categoryData: CategoryData? = null

    /**
     * The adapter keeps this instance, so reassigning the var would leave the adapter showing the
     * old list.
     */
    private var list = mutableListOf<Any>()
    /**
     * Rows bind through the BR.item variable. Categories and products share one layout, and
     * divider rows have no click handler.
     */
    private val adapter = LastAdapter(list, BR.item)
            .map<FullDividerItem>(R.layout.component_full_divider)
            .map<CategoryItem, ComponentTitleValueItemBinding>(R.layout.component_services_item) {
                // The cast holds because this handler is attached only to rows mapped from
                // CategoryItem.
                onClick { presenter.categoryClicked(list[it.adapterPosition] as CategoryItem) }
            }
            .map<ProductItem, ComponentTitleValueItemBinding>(R.layout.component_services_item) {
                onClick { presenter.productClicked(list[it.adapterPosition] as ProductItem) }
            }
}
