/*
 * Wraps a single Media as a display item for one image.
 */
package bramerex.ru.fitnesskit.modules.news_new.presenter.item

import bramerex.ru.fitnesskit.modules.news_new.model.entity.Media

data class PostSingleImageItem(val image: Media)
