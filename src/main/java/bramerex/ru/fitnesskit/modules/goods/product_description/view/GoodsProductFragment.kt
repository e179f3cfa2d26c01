/*
 * Shows one product passed in the fragment arguments (name, description with HTML removed, price
 * and image) and forwards buy taps to the presenter that the assembler builds in initPresenter.
 * The view properties the presenter reads come from two sources. Seller id, service id, amount and
 * product come from the argument bundle. Name and description are read back from the text views
 * that initViewsKotlin fills, so they only hold product data after the views are set up.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.product_description.ProductDescriptionAssembler
import bramerex.ru.fitnesskit.modules.goods.product_description.presenter.ProductDescriptionPresenter
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.ChangeFontTextView
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.util.HtmlUtils

class GoodsProductFragment : BaseFragment<ProductDescriptionPresenter>(), ProductDescriptionView {

    companion object {
        const val PRODUCT_ARG = "PRODUCT_ARG"
        const val SELLER_ID_ARG = "SELLER_ID_ARG"

        /**
         * Stores the product as a Parcelable and the seller id as a string. An empty seller id
         * means no seller was picked, which makes the presenter offer seller choice for products
         * that have employees.
         */
        @JvmStatic
        fun newInstance(product: ProductData, sellerId: String): GoodsProductFragment {
            return GoodsProductFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PRODUCT_ARG, product)
                    putString(SELLER_ID_ARG, sellerId)
                }
            }
        }
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)

        // The product argument is required here, so the fragment has to be created through
        // newInstance.
        val product = arguments!!.get(PRODUCT_ARG) as ProductData
        setToolbarTitle(product.name)

        view!!.findViewById<ChangeFontTextView>(R.id.name).text = product.name
        view.findViewById<ChangeFontTextView>(R.id.description).text =
            HtmlUtils.cleanHtml(product.description)

        // A price of zero or less hides the price, its label, the buy button and the separator, so
        // such a product cannot be bought here. For example, price 0 hides all four, while price
        // 250 shows "250.0" followed by the currency symbol.
        if (product.price > 0) {
            view.findViewById<ChangeFontTextView>(R.id.price).text =
                product.price.toString() + " " + PaymentSettings.CURRENCY_SYMBOL
        } else {
            view.findViewById<ChangeFontTextView>(R.id.price).visibility = View.GONE
            view.findViewById<ChangeFontTextView>(R.id.priceDescription).visibility = View.GONE
            view.findViewById<DefaultButton>(R.id.buyButton).visibility = View.GONE
            view.findViewById<View>(R.id.separator).visibility = View.GONE
        }

        context?.let {
            GlideApp.with(it)
                .load(product.imageUrl)
                .placeholder(R.drawable.placeholder)
                .override(500)
                .dontAnimate()
                .into(view.findViewById<ImageView>(R.id.imageView))
        }

        // Even with a positive price, the buy button is hidden when goods payment is turned off in
        // the payment settings.
        if (PaymentSettings.IS_GOODS_PAYMENT_AVAILABLE) {
            view.findViewById<DefaultButton>(R.id.buyButton).setOnClickListener {
                presenter.buyClicked()
            }
        } else {
            view.findViewById<DefaultButton>(R.id.buyButton).visibility = View.GONE
        }
    }

    /**
     * A missing product falls back to a default ProductData, so these getters return its defaults
     * instead of throwing.
     */
    override val isNeedVerification: Boolean
        get() {
            return ((arguments?.getParcelable(PRODUCT_ARG) as? ProductData)
                ?: ProductData()).needVerification
        }

    override val sellerId: String
        get() {
            return arguments?.getString(SELLER_ID_ARG) ?: ""
        }

    override val serviceId: String
        get() {
            return ((arguments?.getParcelable(PRODUCT_ARG) as? ProductData) ?: ProductData()).id
        }

    override val amount: Float
        get() {
            return ((arguments?.getParcelable(PRODUCT_ARG) as? ProductData) ?: ProductData()).price
        }

    /**
     * Reads the text set in initViewsKotlin rather than the argument, so the value matches what is
     * on screen.
     */
    override val name: String
        get() {
            return view?.findViewById<ChangeFontTextView>(R.id.name)?.text.toString()
        }

    override val description: String
        get() {
            return view?.findViewById<ChangeFontTextView>(R.id.description)?.text.toString()
        }

    override val product: ProductData?
        get() {
            return arguments?.get(PRODUCT_ARG) as? ProductData
        }

    override fun getScreenName(): String {
            return getString(R.string.product_description_title)
        }

    override fun requestData() {}

    override fun initPresenter() {
        ProductDescriptionAssembler().assemble(this)
    }

    override fun getLayoutResource(): Int =
        R.layout.goods_product_description_fragment
}
