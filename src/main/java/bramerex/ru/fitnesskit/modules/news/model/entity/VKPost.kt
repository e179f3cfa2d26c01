package bramerex.ru.fitnesskit.modules.news.model.entity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One wall post. The media lists are copied, since the parser reuses its lists for every post.
 */
class VKPost(
    val postId: Int,
    val localCount: Int,
    val text: String?,
    val date: Date,
    images: List<Image>,
    videos: List<Video>,
    gifs: List<Gif>,
    albums: List<Album>
) {
    var link: String = ""
    val imageList: List<Image> = ArrayList(images)
    val gifList: List<Gif> = ArrayList(gifs)
    /**
     * The only mutable media list, so clearVideolist can empty it.
     */
    val videoList: MutableList<Video> = ArrayList(videos)
    val albumList: List<Album> = ArrayList(albums)
    var hashTags: String = ""
        private set

    /**
     * Builds a new list on every read, ordered as images, gifs, albums, then videos.
     */
    val mediaList: List<Media>
        get() = imageList + gifList + albumList + videoList

    val fullDate: String
        get() = SimpleDateFormat("d MMMM yyyy, HH:mm", Locale("ru")).format(date)

    /** The first image of the post, or an empty one. */
    val image: Image
        get() = imageList.firstOrNull() ?: Image("", 0, 0)

    fun mediaQuantity() = mediaList.size

    fun clearVideolist() = videoList.clear()

    fun clearHashTags() {
        hashTags = ""
    }

    fun addHashTags(tags: Array<String>) {
        // Empty parts are dropped and each call appends. For example, "" with ["#a", "", "#b"]
        // gives "#a #b".
        hashTags = (listOf(hashTags) + tags).filter { it.isNotEmpty() }.joinToString(" ")
    }
}
