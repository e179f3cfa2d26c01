/*
 * Album attachment of a post with its ids, thumb, size and vkDomain.
 */
package bramerex.ru.fitnesskit.modules.news.model.entity

class Album(
    val albumId: String,
    val ownerId: String,
    val thumb: String,
    val width: Int,
    val height: Int,
    val vkDomain: String
) : Media()
