/* Stand-in for LastAdapter (com.github.nitrico:lastadapter), which no registry here serves: the layout, variable and row callbacks of one item class. */
package com.github.nitrico.lastadapter

import androidx.databinding.ViewDataBinding

/** The form of callbacks written as objects, e.g. `(Holder<B>) -> Unit`; lambdas take the receiver form. */
fun interface HolderAction<B : ViewDataBinding> {
    fun invoke(holder: Holder<B>)
}

/** Row callbacks take the holder as both receiver and parameter, so `binding`, `this` and `it` all reach it. */
class Type<B : ViewDataBinding>(val layout: Int, val variable: Int? = null) {
    internal var onCreate: (Holder<B>.(Holder<B>) -> Unit)? = null
    internal var onBind: (Holder<B>.(Holder<B>) -> Unit)? = null
    internal var onClick: (Holder<B>.(Holder<B>) -> Unit)? = null

    /** Runs once per holder, on its first bind. */
    fun onCreate(action: Holder<B>.(Holder<B>) -> Unit) = apply { onCreate = action }

    fun onBind(action: Holder<B>.(Holder<B>) -> Unit) = apply { onBind = action }

    fun onBind(action: HolderAction<B>) = onBind { action.invoke(it) }

    fun onClick(action: Holder<B>.(Holder<B>) -> Unit) = apply { onClick = action }
}
