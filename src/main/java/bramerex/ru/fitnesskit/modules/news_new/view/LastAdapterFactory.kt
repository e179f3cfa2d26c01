/*
 * Builds the RecyclerView adapter for the news screen over the fragment's list, binding each item
 * through the BR.item variable. Each item class is paired with its own layout and binding. Title,
 * media, description and single-image rows get extra setup objects, while dividers and empty
 * spaces are only inflated.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import androidx.databinding.ViewDataBinding
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.databinding.ComponentNewsDescriptionItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentNewsMediaItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentNewsTitleItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentSingleImageItemBinding
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostDescriptionItem
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostDividerSpaceItem
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostMediaItem
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostSingleImageItem
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostTitleItem
import bramerex.ru.fitnesskit.ui.components.items.EmptySpaceItem

/**
 * Used as a plain function: every call creates a fresh adapter over whatever fragment.list holds
 * at that moment.
 */
internal class LastAdapterFactory(private val fragment: NewsFragment): Function0<LastAdapter> {
    override fun invoke(): LastAdapter {
        // Passing null as the variable keeps the adapter-wide BR.item. The title and description
        // setups receive this factory, while the media and single-image ones are shared objects.
        return LastAdapter(fragment.list, BR.item)
                .map<PostTitleItem, ComponentNewsTitleItemBinding>(R.layout.component_news_title_item, null,
                    AdapterTitleConfig(this))
                .map<PostMediaItem, ComponentNewsMediaItemBinding>(R.layout.component_news_media_item, null,
                    AdapterMediaConfig)
                .map<PostDescriptionItem, ComponentNewsDescriptionItemBinding>(R.layout.component_news_description_item, null,
                    AdapterDescriptionConfig(this))
                .map<PostSingleImageItem, ComponentSingleImageItemBinding>(R.layout.component_single_image_item, null,
                    AdapterSingleImageConfig)
                .map<PostDividerSpaceItem, ViewDataBinding>(R.layout.component_news_divider_item)
                .map<EmptySpaceItem, ViewDataBinding>(R.layout.component_empty_space)
    }
}
