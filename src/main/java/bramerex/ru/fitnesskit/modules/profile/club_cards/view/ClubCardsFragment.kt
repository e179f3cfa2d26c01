/*
 * Shows the list of club cards available for purchase. initPresenter lets the assembler wire the
 * presenter; requestData asks it for cards, and it calls back showCards or the progress and error
 * methods. The adapter is built on listClubCards, and showCards refills that same list before
 * notifying the adapter. ClubCardItem rows forward taps to the presenter, while EmptySpaceItem
 * rows only add spacing. onDestroy tells the presenter to drop any request still running.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentClubCardItemBinding
import bramerex.ru.fitnesskit.modules.profile.club_cards.ClubCardsAssembler
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardItem
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardsPresenter
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem

class ClubCardsFragment : BaseFragment<ClubCardsPresenter>(), ClubCardsView {
    /**
     * This is the list handed to adapterClubCards below, and showCards clears and refills it
     * instead of assigning a new list.
     */
    private var listClubCards: MutableList<Any> = mutableListOf()
    private var adapterClubCards = LastAdapter(listClubCards, BR.item)
        .map<ClubCardItem, ComponentClubCardItemBinding>(R.layout.component_club_card_item) {
            onClick {
                // adapterPosition indexes listClubCards, which holds both card and spacer rows, so
                // it finds the tapped ClubCardItem itself.
                presenter.clubCardClicked(listClubCards[it.adapterPosition])
            }
        }
        .map<EmptySpaceItem>(R.layout.component_empty_space)

    override fun getLayoutResource(): Int = R.layout.club_cards_fragment

    override fun initViewsKotlin(view: View?, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("Выберите карту")

        // Attaches the adapter to the RecyclerView in the inflated layout; requireView throws if
        // the fragment has no view yet.
        adapterClubCards.into(requireView().findViewById<RecyclerView>(R.id.clubCardsRecyclerView))
    }

    override fun initPresenter() {
        ClubCardsAssembler().assemble(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's pending request so its callbacks stop reaching this destroyed
        // view; the null check allows for a presenter that was never assigned.
        presenter?.destroy()
    }

    override fun requestData() {
        presenter.requestClubCards()
    }

    override fun showCards(clubCards: List<Any>) {
        // An empty result shows the no-cards error screen and leaves any previously shown rows
        // untouched.
        if (clubCards.isNotEmpty()) {
            listClubCards.clear()
            listClubCards.addAll(clubCards)
            adapterClubCards.notifyDataSetChanged()
        } else {
            addErrorScreen(getString(R.string.no_club_cards_available_for_purchase), R.drawable.sad_smile)
        }
    }
}
