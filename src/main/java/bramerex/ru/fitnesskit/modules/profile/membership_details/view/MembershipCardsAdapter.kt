/*
 * Shows membership cards in a horizontal-style RecyclerView, filling each card's name, status
 * badge, days left and expiry date from a Membership. The host must call addRecyclerView before
 * any binding, because onBindViewHolder passes the lateinit recyclerView on to addItemDecoration.
 * setData replaces the whole list, clear empties it, and both redraw every card. Taps on any
 * card's freeze label go to one shared freezeClickEvent callback.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.membership_card_item.view.*
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Membership
import bramerex.ru.fitnesskit.util.DateFormatter
import bramerex.ru.fitnesskit.util.getDiffDaysBetweenTwoDates

/**
 * freezeClickEvent takes no card or position, so every card's freeze label fires the same
 * callback.
 */
class MembershipCardsAdapter(val context: Context, val freezeClickEvent: () -> Unit) :
    RecyclerView.Adapter<MembershipCardsAdapter.MembershipCardsHolder>() {

    private val items = mutableListOf<Membership>()
    private lateinit var recyclerView: RecyclerView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipCardsHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.membership_card_item, parent, false)
        return MembershipCardsHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MembershipCardsHolder, position: Int) {
        holder.bind(items[position], position)
        // Each bind registers a one-shot layout listener so that item decorations are recomputed
        // after this card is laid out with the width set in bind.
        addItemDecoration(holder.itemView, recyclerView)
    }

    fun addRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun getMembershipId(position: Int): String {
        // A position at or beyond the list size returns an empty string instead of throwing, e.g.
        // position 3 on a three-item list.
        return if (items.size > position) items[position].id else ""
    }

    /**
     * A null list leaves the current items untouched, while an empty list clears them.
     */
    fun setData(data: List<Membership>?) {
        if (data != null) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    inner class MembershipCardsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: Membership, position: Int) {
            // Holders are recycled, so bind resets colours, texts and visibility on every call
            // rather than relying on earlier state.
            itemView.tvCardName.setTextColor(Settings.PRIMARY_TEXT_COLOR)
            itemView.tvFreezeManage.setTextColor(Settings.PRIMARY_TEXT_COLOR)
            itemView.tvLeftDays.setTextColor(Settings.PRIMARY_TEXT_COLOR)
            itemView.tvExpiredPeriod.setTextColor(Settings.PRIMARY_TEXT_COLOR)
            ImageViewCompat.setImageTintList(itemView.ivClock, ColorStateList.valueOf(Settings.PRIMARY_TEXT_COLOR))
            ImageViewCompat.setImageTintList(itemView.ivCalendar, ColorStateList.valueOf(Settings.PRIMARY_TEXT_COLOR))
            itemView.tvCardName.text = item.name

            val status = item.status
            val tvStatus = itemView.tvStatus
            setupStatusTextAndBackground(status, tvStatus)
            // Icons are hidden and texts blanked first so a card without an endDate does not keep
            // values left by a previous item in the same holder.
            itemView.ivCalendar.visibility = View.INVISIBLE
            itemView.ivClock.visibility = View.INVISIBLE
            itemView.tvLeftDays.text = ""
            itemView.tvExpiredPeriod.text = ""
            item.endDate?.let {
                // The days-left count comes from getDiffDaysBetweenTwoDates on endDate and is
                // inserted into the formatted string resource.
                val leftDays = context.getString(
                    R.string.profile_membership_details_days_left_with_arguments,
                    getDiffDaysBetweenTwoDates(it)
                )

                itemView.tvLeftDays.text = leftDays
                val validUntil = context.getString(
                    R.string.profile_membership_details_valid_until_with_arguments,
                    DateFormatter.format(it)
                )

                itemView.tvExpiredPeriod.text = validUntil
                itemView.ivCalendar.visibility = View.VISIBLE
                itemView.ivClock.visibility = View.VISIBLE
            }

            // Every card except the last one takes 90% of the screen width
            if (position != itemCount - 1) {
                val params = itemView.layoutParams
                // Width is taken from the system display metrics, meaning the whole screen rather
                // than the RecyclerView, e.g. 1080 px wide gives 972 px.
                val screenSize = Resources.getSystem().displayMetrics

                params.width = (screenSize.widthPixels * 0.9).toInt()
                itemView.layoutParams = params
            }

            // Setting the listener on each bind replaces the previous one, so a view never holds
            // more than one.
            itemView.tvFreezeManage.setOnClickListener {
                freezeClickEvent()
            }
        }
    }

    private fun addItemDecoration(view: View, recyclerView: RecyclerView) {
        view.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself before acting so it runs once per registration;
                    // otherwise every later layout pass would invalidate decorations again.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    recyclerView.invalidateItemDecorations()
                }
            }
        )
    }

    private fun setupStatusTextAndBackground(status: String, view: TextView) {
        // Status is compared as exact strings, and any value other than "Active" or "NotActive" is
        // shown as frozen.
        when (status) {
            "Active" -> {
                view.text = context.getString(R.string.profile_membership_details_is_active)
                view.setTextColor(Color.parseColor("#191919"))
                view.setBackgroundResource(R.drawable.club_card_status_active_background)
            }
            "NotActive" -> {
                view.text = context.getString(R.string.profile_membership_details_not_active)
                view.setTextColor(Color.parseColor("#B3B3B3"))
                view.setBackgroundResource(R.drawable.club_card_status_unactive_background)
            }
            else -> {
                view.text = context.getString(R.string.profile_membership_details_is_froze)
                view.setTextColor(Color.parseColor("#ffffff"))
                view.setBackgroundResource(R.drawable.club_card_status_freesen_background)
            }
        }
    }
}
