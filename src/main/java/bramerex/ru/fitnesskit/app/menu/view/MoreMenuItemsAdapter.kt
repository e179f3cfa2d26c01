/*
 * Shows, as rows with an icon and a name, the side-menu entries that come after the first
 * Settings.TAB_BAR_ITEMS_COUNT ones, leaving out the notifications entry. Tapping a row passes its
 * type to the callback given in the constructor. The list is computed once when the adapter is
 * built.
 */
package bramerex.ru.fitnesskit.app.menu.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.ModuleTypes
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings
import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem
import bramerex.ru.fitnesskit.ui.ChangeFontTextView

class MoreMenuItemsAdapter(val onMenuItemClickListener: ((type: Int) -> Unit))
    : RecyclerView.Adapter<MoreMenuItemsAdapter.MoreMenuItemsHolder>() {

    /**
     * Fixed at construction, so later changes to SideMenuSettings.items do not reach this adapter.
     */
    private val items : List<MenuItem> = initItems()

    inner class MoreMenuItemsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: MenuItem) = with(itemView) {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(item.image)
            findViewById<ChangeFontTextView>(R.id.tvMenuItemName).text = item.name
            // Set on each bind, replacing the listener from the holder's previous item, so a
            // recycled row reports the type it currently shows.
            setOnClickListener {
                onMenuItemClickListener.invoke(item.type)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreMenuItemsHolder {
        return MoreMenuItemsHolder(LayoutInflater.from(parent.context).inflate(R.layout.more_menu_item, parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MoreMenuItemsHolder, position: Int) = holder.bind(items[position])


    private fun initItems(): List<MenuItem> {
        // With 8 items and a count of 5, indexes 5 to 7 remain. With a list no longer than the
        // count, for example 4 items, the whole list is kept.
        val initialItems = if (SideMenuSettings.items.size > Settings.TAB_BAR_ITEMS_COUNT) SideMenuSettings.items.subList(Settings.TAB_BAR_ITEMS_COUNT, SideMenuSettings.items.size) else SideMenuSettings.items

        // The notifications item is reachable from the header icon, so it is left out of the list
        return initialItems.filter { it.type != ModuleTypes.MESSAGES }
    }

}
