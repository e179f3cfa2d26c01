/*
 * Each config, given a LastAdapter row Type, registers what runs when such a row is bound. Media
 * and single-image rows hand off to MediaItemBind and SingleImageItemBind, the title row sets its
 * menu icon, and the description row restores its collapsed state.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import android.view.View
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.Type
import bramerex.ru.fitnesskit.databinding.ComponentNewsDescriptionItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentNewsMediaItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentNewsTitleItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentSingleImageItemBinding

/** Row configs of LastAdapterFactory. */
internal class AdapterTitleConfig(val outer: LastAdapterFactory) : (Type<ComponentNewsTitleItemBinding>) -> Unit {
    override fun invoke(type: Type<ComponentNewsTitleItemBinding>) {
        // The menu icon shows only when the bound item has a non-empty link; a null item or link
        // hides it.
        type.onBind { it.binding.ivMenu.visibility = if (it.binding.item?.link.isNullOrEmpty()) View.GONE else View.VISIBLE }
    }
}

internal object AdapterMediaConfig : (Type<ComponentNewsMediaItemBinding>) -> Unit {
    override fun invoke(type: Type<ComponentNewsMediaItemBinding>) {
        type.onBind(MediaItemBind)
    }
}

internal class AdapterDescriptionConfig(val outer: LastAdapterFactory) : (Type<ComponentNewsDescriptionItemBinding>) -> Unit {
    override fun invoke(type: Type<ComponentNewsDescriptionItemBinding>) {
        type.onBind(AdapterDescriptionLambda(this))
    }
}

internal class AdapterDescriptionLambda(val outer: AdapterDescriptionConfig) : (Holder<ComponentNewsDescriptionItemBinding>) -> Unit {
    override fun invoke(holder: Holder<ComponentNewsDescriptionItemBinding>) {
        // Set on every bind because rows are recycled; with no item bound, the text opens
        // expanded.
        holder.binding.etvDescription.setCollapsed(holder.binding.item?.isCollapsed ?: false)
        // A fresh listener per bind ties collapse changes to this holder.
        holder.binding.etvDescription.setCollapseChangeListener(DescriptionCollapseListener(this, holder))
    }
}

internal object AdapterSingleImageConfig : (Type<ComponentSingleImageItemBinding>) -> Unit {
    override fun invoke(type: Type<ComponentSingleImageItemBinding>) {
        type.onBind(SingleImageItemBind)
    }
}
