/*
 * Shows clubs in a RecyclerView through a LastAdapter that binds club items and divider rows from
 * one shared mutable list. The presenter comes from the assembler, requestData asks it for clubs,
 * and showClubs refills the list in place. A tapped club goes to the presenter along with the
 * returnBack flag read from the arguments.
 */
package bramerex.ru.fitnesskit.modules.selectclub.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.LastAdapter

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.SelectClubItemBinding
import bramerex.ru.fitnesskit.modules.selectclub.SelectClubAssembler
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubItem
import bramerex.ru.fitnesskit.modules.selectclub.presenter.SelectClubPresenter
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class SelectClubFragment()
    : BaseFragment<SelectClubPresenter>(), SelectClubView {

    /**
     * The flag lives in arguments rather than a field, so it survives recreation, which uses the
     * no-argument constructor.
     */
    constructor(returnBack: Boolean) : this() {
        arguments = Bundle().apply { putBoolean(RETURN_BACK_ARG, returnBack) }
    }

    /**
     * This is false when no arguments were set, as with the no-argument constructor the activity
     * uses.
     */
    private val returnBack: Boolean get() = arguments?.getBoolean(RETURN_BACK_ARG) ?: false

    /**
     * The adapter holds this same list instance, so it is only cleared and refilled.
     */
    private var list = mutableListOf<Any>()
    private val adapter = LastAdapter(list, BR.item)
            .map<ClubItem, SelectClubItemBinding>(R.layout.select_club_item) {
                // A tapped club is passed to the presenter by its id
                onClick {
                    val item = list[it.adapterPosition] as? ClubItem
                    item?.let { club ->
                        presenter.clubSelected(
                                club.id, returnBack
                        )
                    }
                }
            }
            .map<FullDividerItem>(R.layout.component_full_divider)


    override fun initPresenter() = SelectClubAssembler().assemble(this)

    override fun getLayoutResource(): Int = R.layout.select_club_fragment

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        adapter.into(requireView().findViewById<RecyclerView>(R.id.recyclerView))
    }

    override fun requestData() {
        presenter.requestClubs()
    }

    override fun showClubs(data: List<Any>) {
        // Clearing before adding replaces the old rows instead of appending to them, and the
        // notify call redraws every row.
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        activity?.finish()
    }

    companion object {
        private const val RETURN_BACK_ARG = "RETURN_BACK_ARG"
    }
}
