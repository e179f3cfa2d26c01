/*
 * Shows the freeze screen for the client's card: requestData asks the cached freeze presenter for
 * the card, and the presenter answers with showCard or showNoCard.
 */
package bramerex.ru.fitnesskit.modules.freeze.view

import android.os.Bundle
import android.view.View

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.freeze.presenter.FreezePresenter
import bramerex.ru.fitnesskit.modules.profile.freeze3.view.Freeze3Fragment
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

/**
 * The menu's freeze screen: loads the client's current card and shows the freeze screen for it.
 */
class FreezeFragment : BaseFragment<FreezePresenter>(), FreezeView {

    override fun getLayoutResource(): Int = R.layout.freeze_fragment

    override fun initPresenter() {
        presenter = (requireActivity().application as FitnessKitApp).components().freezeComponents().presenter().presenter()
        presenter.setView(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.profile_freeze3_title))
    }

    override fun requestData() {
        presenter.requestCard()
    }

    /**
     * Nests the card's screen in freezeContainer through the child fragment manager.
     * commitAllowingStateLoss avoids an exception when the reply arrives after the state was
     * saved, at the cost that the change may be lost.
     */
    override fun showCard(card: MembershipDetail) {
        childFragmentManager.beginTransaction()
            .replace(R.id.freezeContainer, Freeze3Fragment.newInstance(card))
            .commitAllowingStateLoss()
    }

    /**
     * Shows the no-card text as an error label.
     */
    override fun showNoCard() {
        addErrorLabel(getString(R.string.freeze_no_card))
    }
}
