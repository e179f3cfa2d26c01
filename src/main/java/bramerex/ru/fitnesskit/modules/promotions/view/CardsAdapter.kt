/*
 * ArrayAdapter that stores no items of its own: the count and the items come from the presenter on
 * each call, so it shows the presenter's current list. Each row view has its PromotionView
 * refilled with the item.
 */
package bramerex.ru.fitnesskit.modules.promotions.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter

/**
 * Feeds the card stack with the presenter's promotions; the stack hands in the card view.
 */
class CardsAdapter(activity: Activity, private val presenter: PromotionsPresenter) :
    ArrayAdapter<PromotionData>(activity, R.layout.promotion_view) {

    override fun getCount() = presenter.promotionsCount

    override fun getItem(position: Int): PromotionData = presenter.getPromotionData(position)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled card when one is given; with a null parent, the layout root's own
        // params are not applied.
        val view = convertView ?: View.inflate(context, R.layout.promotion_view, null)
        view.findViewById<PromotionView>(R.id.promotion_view).setPromotion(getItem(position))
        return view
    }
}
