/* Stand-in for LastAdapter (com.github.nitrico:lastadapter), which no registry here serves: the view holder of one bound row. */
package com.github.nitrico.lastadapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class Holder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    /** The row's item, set before each bind. */
    var item: Any? = null
    internal var created = false

    inline fun <reified T> castedItem(): T? = item as? T
}
