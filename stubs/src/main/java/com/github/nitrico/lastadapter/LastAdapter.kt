// Stand-in for LastAdapter (com.github.nitrico:lastadapter), which no registry here serves: binds each list item to its class's layout through a BR variable.
package com.github.nitrico.lastadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Kotlin, as are Type and Holder, because callers use reified `map<T>` forms and receiver
 * blocks (`Type<B>.() -> Unit`, `Holder<B>.(Holder<B>) -> Unit`), which Java cannot declare. The callers notify it of list changes themselves.
 */
class LastAdapter(private val list: List<Any>, private val variable: Int? = null) : RecyclerView.Adapter<Holder<ViewDataBinding>>() {
    private val types = mutableMapOf<Class<*>, Type<*>>()

    fun map(clazz: Class<*>, type: Type<*>) = apply { types[clazz] = type }

    inline fun <reified T : Any> map(type: Type<*>) = map(T::class.java, type)

    inline fun <reified T : Any> map(layout: Int, variable: Int? = null) = map(T::class.java, Type<ViewDataBinding>(layout, variable))

    inline fun <reified T : Any, B : ViewDataBinding> map(layout: Int, variable: Int? = null, noinline f: (Type<B>.() -> Any?)? = null) =
        map(T::class.java, Type<B>(layout, variable).apply { f?.invoke(this) })

    fun into(recyclerView: RecyclerView) = apply { recyclerView.adapter = this }

    @Suppress("UNCHECKED_CAST")
    private fun type(position: Int) = types[list[position].javaClass] as Type<ViewDataBinding>?
        ?: throw RuntimeException("Invalid object at position $position: ${list[position].javaClass}")

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = type(position).layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: Holder<ViewDataBinding>, position: Int) {
        val type = type(position)
        holder.item = list[position]
        holder.binding.setVariable(type.variable ?: variable ?: throw IllegalStateException("No variable for ${list[position].javaClass}"), list[position])
        holder.binding.executePendingBindings()
        if (!holder.created) {
            type.onClick?.let { onClick -> holder.itemView.setOnClickListener { onClick.invoke(holder, holder) } }
            type.onCreate?.invoke(holder, holder)
            holder.created = true
        }
        type.onBind?.invoke(holder, holder)
    }
}
