/*
 * Shows a snapping carousel of membership cards with a services list below it for whichever card
 * is snapped into view. The memberships arrive as a serialized list in the fragment arguments. On
 * the first load, requestData asks the presenter for the first card's details; after that it asks
 * for the card at the saved position. When the carousel stops scrolling, the services list is
 * cleared and details for the snapped card are requested. The presenter's answer returns through
 * showData.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Membership
import bramerex.ru.fitnesskit.modules.profile.membership_details.MembershipDetailsAssembler2
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.MembershipDetailsPresenter2

class MembershipDetailsFragment2 : BaseFragment<MembershipDetailsPresenter2>(),
                                   MembershipDetailsView2 {

    /**
     * The freeze callback stores the snapped position before notifying the presenter, so a later
     * requestData reloads that same card rather than the first one.
     */
    private val membershipCardsAdapter by lazy {
        MembershipCardsAdapter(requireContext()) {
            saveCurrentPosition()
            presenter.freezeClicked()
        }
    }

    private val membershipCardServicesAdapter by lazy { MembershipCardServicesAdapter() }

    private val snapHelper by lazy { CarouselSnapHelper() }

    override fun initPresenter() {
        MembershipDetailsAssembler2().assemble(this)
    }

    override fun requestData() {
        // The list is the one passed to newInstance; first() below throws if it is empty.
        val membershipList = arguments?.getSerializable(IDS_ARG) as List<Membership>
        presenter.requestMembershipDetails(
            if (membershipCardsAdapter.itemCount == 0) {
                membershipList.first() // Case when fragment opened first time
            } else {
                // For example, a saved position of 2 requests membershipList[2].id; with no saved
                // value it falls back to index 0.
                membershipList[arguments?.getInt(CURRENT_POSITION_ARG) ?: 0]
            }.id
        )
        membershipCardsAdapter.setData(membershipList)
    }

    /**
     * Kept in the arguments bundle because requestData reads the position back from there.
     */
    private fun saveCurrentPosition() {
        arguments?.putInt(CURRENT_POSITION_ARG, getSnapPosition())
    }

    override fun getLayoutResource(): Int = R.layout.membership_details_fragment2

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)

        setToolbarTitle("Клубные карты")
        showToolbarBackButton(true)

        // Set clubCardsRv up
        requireView().findViewById<RecyclerView>(R.id.rvClubCards)
            .apply {
                membershipCardsAdapter.addRecyclerView(this)

                // The snap helper must be attached to this list because getSnapPosition asks it
                // which card is centred.
                snapHelper.attachToRecyclerView(this)
                adapter = membershipCardsAdapter

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Acting only on IDLE avoids a details request for every card passed
                        // mid-scroll; the old services are cleared so they are not shown for the
                        // new card.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            membershipCardServicesAdapter.clear()
                            // Carousel stopped, show details according clubCard
                            presenter.requestMembershipDetails(
                                membershipCardsAdapter.getMembershipId(
                                    getSnapPosition()
                                )
                            )
                        }
                    }
                })
            }

        requireView().findViewById<RecyclerView>(R.id.tvServices)
            .apply { adapter = membershipCardServicesAdapter }
    }

    /**
     * Maps the view the snap helper settles on to its adapter position, returning 0 when there is
     * no snap view, for example when the list is empty.
     */
    private fun getSnapPosition(): Int {
        return snapHelper
            .findSnapView(requireView().findViewById<RecyclerView>(R.id.rvClubCards).layoutManager)
            ?.let { requireView().findViewById<RecyclerView>(R.id.rvClubCards).layoutManager?.getPosition(it) }
            ?: 0
    }

    override fun showData(data: MembershipDetail) {
        membershipCardServicesAdapter.setData(data.services)
    }

    companion object {
        private const val IDS_ARG = "IDS_ARG"
        private const val CURRENT_POSITION_ARG = "current_position_arg"
        /**
         * The list is stored as Serializable, which is the form requestData casts back to
         * List<Membership>.
         */
        fun newInstance(ids: List<Membership>): MembershipDetailsFragment2 {
            return MembershipDetailsFragment2().apply {
                arguments = Bundle().apply {
                    putSerializable(IDS_ARG, ids as Serializable)
                }
            }
        }
    }
}
