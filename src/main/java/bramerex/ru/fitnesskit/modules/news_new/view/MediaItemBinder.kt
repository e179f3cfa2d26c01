/*
 * Registers the shared stateless MediaItemBind object as the on-bind action for media rows.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import com.github.nitrico.lastadapter.Type
import bramerex.ru.fitnesskit.databinding.ComponentNewsMediaItemBinding

internal object MediaItemBinder : (Type<ComponentNewsMediaItemBinding>) -> Unit {
    override fun invoke(type: Type<ComponentNewsMediaItemBinding>) {
        type.onBind(MediaItemBind)
    }
}
