/*
 * Registers TitleItemBindAction as the on-bind action for title rows and passes itself so the
 * action can reach the fragment through outer.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import com.github.nitrico.lastadapter.Type
import bramerex.ru.fitnesskit.databinding.ComponentNewsTitleItemBinding

internal class TitleItemBinder(val outer: NewsAdapterInit) : (Type<ComponentNewsTitleItemBinding>) -> Unit {
    override fun invoke(type: Type<ComponentNewsTitleItemBinding>) {
        type.onBind(TitleItemBindAction(this))
    }
}
