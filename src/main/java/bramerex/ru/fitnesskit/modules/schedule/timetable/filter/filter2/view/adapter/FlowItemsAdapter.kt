/*
 * Lists one group's strings in a RecyclerView, inflating a name_flow_item row per string and
 * showing that string in its title TextView. Tapping a row sends the adapter's group and that
 * row's string to the optional ClickListener. If the listener is null, taps do nothing.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.filter2.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import bramerex.ru.fitnesskit.R

class FlowItemsAdapter(private val group: String,
                       private val items: MutableList<String>,
                       private val listener: FlowItemsAdapter.ClickListener?)
    : RecyclerView.Adapter<FlowItemsAdapter.ViewHolder>() {

    class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.name_flow_item, parent, false))


    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(items[position]) {
            with(holder.view.findViewById<TextView>(R.id.title)) {
                text = items[position]
            }
            holder.view.setOnClickListener {
                // this@with is the string bound at this position when the row was bound, so the
                // tap reports the value the row shows.
                listener?.clicked(this@FlowItemsAdapter.group, this@with)
            }
        }
    }

    interface ClickListener{
        fun clicked(group:String, title: String)
    }
}
