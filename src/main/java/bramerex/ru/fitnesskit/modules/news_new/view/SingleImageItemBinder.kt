/*
 * Registers SingleImageItemBind as the on-bind action for single-image rows, so every bind resizes
 * the image.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import com.github.nitrico.lastadapter.Type
import bramerex.ru.fitnesskit.databinding.ComponentSingleImageItemBinding

internal object SingleImageItemBinder : (Type<ComponentSingleImageItemBinding>) -> Unit {
    override fun invoke(type: Type<ComponentSingleImageItemBinding>) {
        type.onBind(SingleImageItemBind)
    }
}
