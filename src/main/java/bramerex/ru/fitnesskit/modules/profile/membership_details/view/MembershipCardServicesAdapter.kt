/*
 * Lists a membership card's services in a RecyclerView, one row per service showing its name and
 * count. The adapter owns its item list: setData replaces the contents and clear empties them, and
 * each is followed by a full notifyDataSetChanged redraw.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service

class MembershipCardServicesAdapter: RecyclerView.Adapter<MembershipCardServicesAdapter.MembershipCardServicesHolder>() {

    private val items = mutableListOf<Service>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembershipCardServicesHolder =
        MembershipCardServicesHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.membership_card_service_item, parent, false
            )
        )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MembershipCardServicesHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * A null list is ignored and leaves the current rows in place, while an empty list clears
     * them.
     */
    fun setData(data: List<Service>?) {
        data?.also {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }


    inner class MembershipCardServicesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bind(item: Service) {
            itemView.findViewById<TextView>(R.id.tvServiceName).text = item.name
            // The count is printed with a fixed text suffix appended directly after it, with no
            // space.
            itemView.findViewById<TextView>(R.id.tvCount).text = "${item.count}ПТ"
        }
    }
}
