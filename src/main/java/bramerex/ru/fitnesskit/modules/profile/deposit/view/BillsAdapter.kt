/*
 * Shows a user's deposit accounts as fixed-width cards in a RecyclerView. The list is replaced
 * wholesale by setData or emptied by clear, and each is followed by a full refresh. Binding fills
 * in the type label, name and whole-number amount, then registers a layout listener against the
 * RecyclerView, which addRecyclerView must supply before the first bind.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.view

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit

class BillsAdapter: RecyclerView.Adapter<BillsAdapter.BillsHolder>() {
    /**
     * Set only through addRecyclerView; binding before that throws because the lateinit is still
     * uninitialised.
     */
    private lateinit var recyclerView: RecyclerView
    private val items: MutableList<Deposit> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillsHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.deposit_bill_item, parent, false)
        val lp = view.layoutParams
        // Each card is 55% of the full display width, e.g. 1080 px gives 594 px, whatever the
        // parent's size.
        lp.width = (Resources.getSystem().displayMetrics.widthPixels * 0.55).toInt()
        view.layoutParams = lp
        return BillsHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BillsHolder, position: Int) {
        holder.bind(items[position])
        // A new BillsItemDecorationListener is attached to the item view on every bind.
        addItemDecoration(holder.itemView, recyclerView)
    }

    fun addRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    fun getItem(position: Int): Deposit? {
        // Positions at or past the end give null instead of throwing.
        return if (items.size > position) {
            items[position]
        } else {
            null
        }
    }

    fun setData(data: List<Deposit>?) {
        // A null list is ignored and keeps the current items.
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

    private fun addItemDecoration(view: View, recyclerView: RecyclerView) {
        view.viewTreeObserver.addOnGlobalLayoutListener(BillsItemDecorationListener(recyclerView, view))
    }

    inner class BillsHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(item: Deposit) {
            // Bill type label uses the primary text colour with its alpha reduced to 0x99
            itemView.findViewById<TextView>(R.id.tvBillType).setTextColor(Settings.PRIMARY_TEXT_COLOR and 0x99FFFFFF.toInt())
            itemView.findViewById<TextView>(R.id.tvBillName).setTextColor(Settings.PRIMARY_TEXT_COLOR)
            itemView.findViewById<TextView>(R.id.tvBillAmount).setTextColor(Settings.PRIMARY_TEXT_COLOR)

            itemView.findViewById<TextView>(R.id.tvBillType).text = if (item.bonus) {
                "Бонусный счет"
            } else {
                "Лицевой счет"
            }
            itemView.findViewById<TextView>(R.id.tvBillName).text = item.name
            // The balance is cut to a whole number by toInt, so 149.99 shows as 149, followed by
            // the bonus or currency symbol.
            val resultString = (item.balance.toInt()).toString() + if (item.bonus) {
                PaymentSettings.BONUS_SYMBOL
            } else {
                PaymentSettings.CURRENCY_SYMBOL
            }
            itemView.findViewById<TextView>(R.id.tvBillAmount).text = resultString
        }
    }
}
