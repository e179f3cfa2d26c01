package bramerex.ru.fitnesskit.modules.news.model.entity

/**
 * videos is "ownerId_id_accessKey", as video.get expects; the size is a 16:9 box until known.
 */
class Video(val videoOwnerId: Int, val videos: String) : Media() {
    /**
     * playerLink starts empty and is set after construction, as are the sizes.
     */
    var playerLink: String = ""
    var width: Int = 640
    var height: Int = 360
}
