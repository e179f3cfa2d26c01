package bramerex.ru.fitnesskit.modules.news.model.entity

/**
 * One attachment of a VK post: an image, gif, album or video.
 */
abstract class Media
