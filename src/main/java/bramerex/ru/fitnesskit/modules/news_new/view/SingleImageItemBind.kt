/*
 * On each bind of a single-image row, asks the row's image view to update its height.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import com.github.nitrico.lastadapter.Holder
import bramerex.ru.fitnesskit.databinding.ComponentSingleImageItemBinding

internal object SingleImageItemBind : (Holder<ComponentSingleImageItemBinding>) -> Unit {
    override fun invoke(holder: Holder<ComponentSingleImageItemBinding>) = holder.binding.image.updateImageHeight()
}
