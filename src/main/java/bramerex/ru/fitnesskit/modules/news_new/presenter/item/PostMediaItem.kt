/*
 * Holds a post's whole media list as one mutable display item.
 */
package bramerex.ru.fitnesskit.modules.news_new.presenter.item

import bramerex.ru.fitnesskit.modules.news_new.model.entity.Media

data class PostMediaItem(var media: List<Media>)
