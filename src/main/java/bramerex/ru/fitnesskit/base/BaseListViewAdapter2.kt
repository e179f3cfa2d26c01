/*
 * BaseAdapter over a BaseListPresenter's list. Count and items are read from the presenter on
 * every call, so the adapter keeps no copy and shows the list as it is when the view asks.
 * Subclasses supply only getView, using lInflater.
 */
package bramerex.ru.fitnesskit.base

import android.content.Context
import android.view.LayoutInflater
import android.widget.BaseAdapter

abstract class BaseListViewAdapter2<P : BaseListPresenter<*, *, T>, T>(
    protected val context: Context,
    protected val presenter: P
) : BaseAdapter() {

    protected val lInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = presenter.count

    override fun getItem(position: Int): T = presenter.getData(position)

    /**
     * Item ids are just positions, so they are not stable across changes to the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
