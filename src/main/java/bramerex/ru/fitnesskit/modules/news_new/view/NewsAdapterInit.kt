/*
 * Builds the news LastAdapter over the fragment's shared list and binds each item to its layout's
 * item variable. Each of the four item classes maps to its own layout and binder. The title and
 * description binders receive this object so their actions can reach the fragment through outer.
 * The media and single-image binders are stateless objects. The fragment's lazy delegate invokes
 * this once.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.databinding.ComponentNewsDescriptionItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentNewsMediaItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentNewsTitleItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentSingleImageItemBinding
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostDescriptionItem
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostSingleImageItem
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostMediaItem
import bramerex.ru.fitnesskit.modules.news_new.presenter.item.PostTitleItem

internal class NewsAdapterInit(val outer: NewsFragment) : () -> LastAdapter {
    override fun invoke(): LastAdapter = LastAdapter(outer.list, BR.item)
        .map<PostTitleItem, ComponentNewsTitleItemBinding>(R.layout.component_news_title_item, null, TitleItemBinder(this))
        .map<PostMediaItem, ComponentNewsMediaItemBinding>(R.layout.component_news_media_item, null, MediaItemBinder)
        .map<PostDescriptionItem, ComponentNewsDescriptionItemBinding>(R.layout.component_news_description_item, null, DescriptionItemBinder(this))
        .map<PostSingleImageItem, ComponentSingleImageItemBinding>(R.layout.component_single_image_item, null, SingleImageItemBinder)
}
