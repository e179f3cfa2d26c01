/*
 * Shows a list of Service entries in a RecyclerView, one row per entry with its name and its count
 * followed by a fixed suffix. The adapter keeps its own list in items. setData and clear change
 * that list and then redraw every row, and getItemCount and onBindViewHolder read from the same
 * list.
 */
package bramerex.ru.fitnesskit.modules.profile.account2.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service

class PurchasedServicesAdapter  : RecyclerView.Adapter<PurchasedServicesAdapter.PurchasedServicesHolder>() {

    private val items: MutableList<Service> = mutableListOf()


    /**
     * A null list is ignored and the current rows stay. A non-null list, even an empty one,
     * replaces all rows. Its elements are copied into items, so later changes to the caller's list
     * do not reach the adapter.
     */
    fun setData(data: List<Service>?) {
        data?.let {
            items.clear()
            items.addAll(it)
            notifyDataSetChanged()
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PurchasedServicesHolder = PurchasedServicesHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.membership_card_service_item,
            parent,
            false
        )
    )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PurchasedServicesHolder, position: Int) =
        holder.bind(items[position])


    inner class PurchasedServicesHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: Service) {
            itemView.findViewById<TextView>(R.id.tvServiceName).run {
                text = item.name
            }
            val pt = "${item.count}ПТ"
            itemView.findViewById<TextView>(R.id.tvCount).run {
                text = pt
            }
        }
    }
}
