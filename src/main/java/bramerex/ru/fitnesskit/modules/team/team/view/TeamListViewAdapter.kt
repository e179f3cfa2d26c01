/*
 * ListView adapter that draws team rows directly from the presenter's coach list: name, position,
 * and a circle-cropped avatar loaded by Glide.
 */
package bramerex.ru.fitnesskit.modules.team.team.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenter
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.ChangeFontTextView
import com.bumptech.glide.request.RequestOptions

open class TeamListViewAdapter(private val context: Context?, private val presenter: TeamPresenter) : BaseAdapter() {

    /**
     * Count and items are read from the presenter on every call rather than copied, so the rows
     * always reflect the presenter's current list.
     */
    override fun getCount() = presenter.count

    override fun getItem(i: Int): Any = presenter.getItem(i)

    /**
     * The position doubles as the id, so ids shift whenever the list changes.
     */
    override fun getItemId(i: Int) = i.toLong()

    override fun getView(i: Int, view: View?, parent: ViewGroup?): View {
        // A recycled row is reused; otherwise the row layout is inflated without attaching it to
        // the parent.
        val row = view ?: LayoutInflater.from(context).inflate(R.layout.team_list_item, parent, false)
        val coach = presenter.getItem(i)
        row.findViewById<ChangeFontTextView>(R.id.name).text = coach.name
        row.findViewById<ChangeFontTextView>(R.id.position).text = coach.position
        // The placeholder shows while the image loads. Loading into a recycled row's view replaces
        // any earlier Glide request on that view.
        GlideApp.with(row).load(coach.image).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.avatar).into(row.findViewById<ImageView>(R.id.image))
        return row
    }
}
