/*
 * Registers DescriptionItemBind as the on-bind action for description rows and passes this binder
 * so the action can walk outer to the fragment.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import com.github.nitrico.lastadapter.Type
import bramerex.ru.fitnesskit.databinding.ComponentNewsDescriptionItemBinding

internal class DescriptionItemBinder(val outer: NewsAdapterInit) : (Type<ComponentNewsDescriptionItemBinding>) -> Unit {
    override fun invoke(type: Type<ComponentNewsDescriptionItemBinding>) {
        type.onBind(DescriptionItemBind(this))
    }
}
