/*
 * Backs the goods list screens with adapters whose count and row text come from the presenter on
 * every call, so the rows always follow the presenter's current data.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsSettings
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsCategoriesPresenter
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsPresenter

/** One text row per item; products show their price. */
abstract class GoodsTextAdapter(private val context: Context?) : BaseAdapter() {
    abstract fun text(position: Int): String

    override fun getItem(position: Int): Any = text(position)

    /**
     * Ids equal positions, so they name rows, not items.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Reuses a recycled row or inflates the platform one-line layout, whose root is the TextView
     * cast here.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View =
        (convertView ?: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)).apply {
            (this as TextView).text = text(position)
        }
}

class GoodsCategoriesAdapter(context: Context?, private val presenter: GoodsCategoriesPresenter) : GoodsTextAdapter(context) {
    override fun getCount() = presenter.getCount()
    override fun text(position: Int) = presenter.getCategory(position)
}

class GoodsAdapter(context: Context?, private val presenter: GoodsPresenter) : GoodsTextAdapter(context) {
    override fun getCount() = presenter.getCount()
    /**
     * A product named Towel priced 300 reads "Towel — 300 " followed by the currency name; the
     * price prints through its own toString.
     */
    override fun text(position: Int) = presenter.getProduct(position).let { "${it.name} — ${it.price} ${GoodsSettings.CURRENCY_NAME}" }
}
