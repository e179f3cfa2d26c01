/*
 * BaseAdapter over the side-menu presenter's items, skipping the first offset of them. The same
 * class serves both the full menu and the More list. Each row shows the icon, the name and an
 * optional badge styled from BadgeData.
 */
package bramerex.ru.fitnesskit.app.menu.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter

/** Menu rows (icon, name, badge) of the presenter's items, starting at item [offset]. */
open class LeftMenuAdapter @JvmOverloads constructor(
    context: Context, private val presenter: SideMenuPresenter, private val offset: Int = 0
) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Clamped at zero. 6 items with offset 4 give 2 rows; 3 items with offset 4 give 0, not -1.
     */
    override fun getCount(): Int = maxOf(presenter.count - offset, 0)

    /**
     * Row 0 shows item number offset.
     */
    override fun getItem(position: Int): MenuItem = presenter.getData(position + offset)

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: inflater.inflate(R.layout.more_menu_item, parent, false)
        val item = getItem(position)
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(item.image)
        view.findViewById<TextView>(R.id.tvMenuItemName).text = item.name
        val badge = view.findViewById<TextView>(R.id.tvBadge)
        val badgeData = item.badgeData
        // Visibility and background are set on every call because a recycled row may still show an
        // earlier item's badge.
        badge.visibility = if (badgeData == null) View.GONE else View.VISIBLE
        if (badgeData != null) {
            badge.text = badgeData.text
            // With a background, textColor is a colour value. Without one, it is a colour resource
            // id and is resolved here.
            badge.setTextColor(if (badgeData.isWithBackground) badgeData.textColor else ContextCompat.getColor(view.context, badgeData.textColor))
            badge.background = if (badgeData.isWithBackground)
                // A corner radius of 100 rounds a short badge into a pill or circle. Null removes
                // any background left on a reused row.
                GradientDrawable().apply { cornerRadius = 100f; setColor(badgeData.backgroundColor) } else null
        }
        return view
    }
}
