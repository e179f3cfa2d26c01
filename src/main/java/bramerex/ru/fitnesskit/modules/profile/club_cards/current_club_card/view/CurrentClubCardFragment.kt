/*
 * Shows one club card through data binding and lets the user buy it, reusing the product
 * description presenter. onCreateView binds the card to the layout, and onViewCreated sends buy
 * button clicks to the presenter. The ProductDescriptionView properties expose the card's fields
 * for the purchase.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.current_club_card.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.CurrentClubCardFragmentBinding
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.product_description.presenter.ProductDescriptionPresenter
import bramerex.ru.fitnesskit.modules.goods.product_description.view.ProductDescriptionView
import bramerex.ru.fitnesskit.modules.profile.club_cards.current_club_card.CurrentClubCardAssembler
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem
import bramerex.ru.fitnesskit.ui.DefaultButton

/**
 * The card passed to the constructor is kept in the arguments, so it is in the saved state when the
 * system recreates the fragment.
 */
class CurrentClubCardFragment() : BaseFragment<ProductDescriptionPresenter>(), CurrentClubCardView, ProductDescriptionView {

    constructor(cardItem: ClubCardItem) : this() {
        arguments = Bundle().apply { putSerializable(CARD_ITEM_ARG, cardItem) }
    }

    /**
     * Throws if the fragment has no arguments, as when only the no-argument constructor was used.
     * The cast also throws if the entry is missing.
     */
    private val cardItem: ClubCardItem get() = requireArguments().getSerializable(CARD_ITEM_ARG) as ClubCardItem

    override fun initPresenter() = CurrentClubCardAssembler().assemble(this)
    override fun getLayoutResource(): Int = R.layout.current_club_card_fragment
    /**
     * The base onCreateView is still called, but its result is dropped and the view built here by
     * data binding is returned instead.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: CurrentClubCardFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.current_club_card_fragment,
            container,
            false
        )
        val view = binding.root

        binding.cardItem = cardItem

        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle("Описание карты")
        requireView().findViewById<DefaultButton>(R.id.buyCardBtn).run {
            setOnClickListener { presenter.buyClicked() }
        }
    }
    /**
     * Each of these getters reads the card again from the arguments, so none of them works before
     * the arguments are set.
     */
    override val serviceId: String get() = cardItem.id
    override val amount: Float get() = cardItem.price.toFloat()
    override val sellerId: String get() = ""
    override val isNeedVerification: Boolean get() = cardItem.isNeedVerification
    override val name: String get() = cardItem.name
    override val description: String get() = cardItem.description
    /**
     * Builds a new ProductData on every read from the same values the other getters return, with
     * amount passed as price.
     */
    override val product: ProductData
        get() = ProductData(serviceId, name, description, isNeedVerification, cardItem.category, price = amount)

    companion object {
        private const val CARD_ITEM_ARG = "CARD_ITEM_ARG"
    }
}
