/*
 * Loads the selected club's wall posts from the VK service one page at a time. It turns each JSON
 * item into a VKPost with its photos, videos, gifs and albums, and passes the page to
 * interactorOutput on the main thread. loadNewPosts drives the flow: it fetches on a new thread,
 * parseAndPersistPosts builds posts and rewrites their text to HTML through escapeHtml and
 * displayHyperlink, and the page is appended to posts. loadVKVideos then starts one request per
 * video to fill in player links later, and processHashTags collects tags. The next request's
 * offset is posts.size plus filtered, so both counters must grow with every parsed page.
 */
package bramerex.ru.fitnesskit.modules.news.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject
import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings
import bramerex.ru.fitnesskit.modules.news.model.entity.Album
import bramerex.ru.fitnesskit.modules.news.model.entity.Gif
import bramerex.ru.fitnesskit.modules.news.model.entity.Image
import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost
import bramerex.ru.fitnesskit.modules.news.model.entity.Video
import bramerex.ru.fitnesskit.network.ServiceFactory

/**
 * Holds paging state across calls, so one instance is meant to serve successive loads of the same
 * club's wall; the fields are changed inside the map step, which runs on the background thread.
 */
open class VKInteractorImpl constructor(db : DB) : VKInteractor(db){
    companion object {

        //шаблон для поиска конца хэштега
        private val spaceCharacterPattern = Pattern.compile("")
        val TAG : String = ""
        //сколько постов грузим за раз
        val COUNT = 10
    }
    /**
     * Every kept post from every page loaded so far, in arrival order; its size is part of the
     * next request's offset.
     */
    protected var posts: MutableList<VKPost> = ArrayList()
    /**
     * Items dropped as empty still count on the server side, so they are added to the offset; e.g.
     * a first page of 10 items with 2 dropped leaves posts.size 8 and filtered 2, giving offset 10
     * for the next page.
     */
    protected var filtered = 0 // количество отброшенных пустых постов

    protected var club : Club
    protected var vkDomain : String

    /**
     * The club is read once here, so this instance keeps using the club that was selected when it
     * was built; vkDomain is only used when building Album objects.
     */
    init {
        club = db.getSelectedClub().club
        vkDomain = db.getSelectedClub().club.vkNewsDomain
    }

    /**
     * The header is sent synchronously, before the request is even made, so it reaches the output
     * ahead of any posts.
     */
    override fun loadNewPosts(){
        //передаем заголовок постов
        interactorOutput.receivePostHeader(club.vkPostHeader)
        // A JSON or network failure anywhere in this chain, including inside map, ends in onError
        // rather than throwing to the caller.
        val observable = ServiceFactory.getVKService()
            .getWall(club.vkNewsDomain, COUNT, posts.size + filtered, VKNewsSettings.ACCESS_TOKEN)
            .subscribeOn(Schedulers.newThread())
            .map { postsRaw ->
                val parsingPosts = parseAndPersistPosts(postsRaw, posts.size)
                // Posts are appended before delivery, so the offset of a following call already
                // includes this page.
                posts.addAll(parsingPosts)
                // Video requests are independent subscriptions, so the page is delivered before
                // player links arrive and each VKPost's videoList entries are filled in
                // afterwards.
                parsingPosts.forEach { post ->
                    loadVKVideos(post)
                }
                // Hashtags are computed on the background thread so delivered posts already carry
                // them.
                processHashTags(parsingPosts)

                return@map parsingPosts
            }
            .observeOn(AndroidSchedulers.mainThread())
        // Either branch calls the output exactly once for this page, with an empty list on failure
        // so the view can stop waiting.
        observable.subscribeBy(
            onError = {
                //реагируем на ошибку
                ErrorHandler().handle(it)
                //отдаем пустой список
                interactorOutput.receivePosts(emptyList())
            },
            onNext = {
                //отдаем посты для отображения
                interactorOutput.receivePosts(it)
            }
        )
    }

    //загрузка ссылок на плеер для видео поста
    private fun loadVKVideos(post: VKPost) {
        // Only entries with a non-empty encoded id string trigger a request, and each request asks
        // for a single result.
        for (i in post.videoList.indices) {
            if (post.videoList.get(i).videos.length > 0) {
                val observable = ServiceFactory.getVKService()
                    .getVideo(
                        post.videoList[i].videoOwnerId,
                        post.videoList[i].videos,
                        1,
                        VKNewsSettings.USER_ACCESS_TOKEN
                    )
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                observable.subscribeBy(
                    onError = {
                        ErrorHandler().handle(it)
                    },
                    onNext = {
                        try {
                            // The index is checked again because the reply arrives later, by which
                            // time the list is read through the captured post.
                            if(i < post.videoList.size) {
                                val video = post.videoList[i]
                                // getPlayerLink throws JSONException when the reply has no items
                                // or no player field; that case is only printed and the link stays
                                // unset.
                                val playerLink = getPlayerLink(it)
                                video.playerLink = playerLink
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                )
            }
        }
    }
    //парсинг высоты/ширины и ссылки на плеер
    //возвращается JSON вида:
    //{"response":{"items":[{"width":..., "height":..., "player":"..."}]}}
    private fun getWidth(response: JSONObject): Int {
        return response.getJSONObject("response").getJSONArray("items").getJSONObject(0).getInt("width")
    }

    private fun getHeight(response: JSONObject): Int {
        return response.getJSONObject("response").getJSONArray("items").getJSONObject(0).getInt("height")
    }

    private fun getPlayerLink(response: JSONObject): String {
        // Always reads the first element of items; an empty array makes org.json throw
        // JSONException.
        return response.getJSONObject("response").getJSONArray("items").getJSONObject(0).getString("player")
    }

    //парсинг из строки с JSON-объектом
    private fun parseAndPersistPosts(response: JSONObject, offset: Int): List<VKPost> {
        // A missing response or items key throws JSONException, which propagates out of map to
        // onError.
        val responseObject = response.getJSONObject("response")
        val postsJsonArray = responseObject
            .getJSONArray("items")
        // An empty page returns before anything is counted, so filtered and the offset stay
        // unchanged.
        if (postsJsonArray.length() == 0) {
            return ArrayList()
        }
        val _posts = ArrayList<VKPost>()

        var postI : Int
        // count is the total number of wall items reported by the server, used to number posts
        // from the oldest.
        val count = responseObject.getInt("count")
        var partPost: JSONObject?
        var vkPost: VKPost? = null

        // These buffers are reused for every item and cleared at the top of each loop pass.
        val images = ArrayList<Image>()
        val videos = ArrayList<Video>()
        val gifs = ArrayList<Gif>()
        val albums = ArrayList<Album>()
        var cur_date: Date

        postI = 0
        while (postI < postsJsonArray.length()) {
            images.clear()
            videos.clear()
            gifs.clear()
            albums.clear()
            partPost = postsJsonArray.getJSONObject(postI)
            //id поста
            val id = partPost.getInt("")
            //дата поста
            val dateNumber = partPost.getLong("date") * 1000
            // The API gives seconds and the line above converts to milliseconds for Date, e.g.
            // 1500000000 becomes 1500000000000.
            cur_date = Date(dateNumber)

            var str = partPost.getString("text") //текст поста

            // Text is stored already escaped and converted to HTML markup, so later consumers such
            // as processHashTags see that form.
            str = displayHyperlink(str)
            //какой по счету пост (с самого начала)
            val localCount = count - postI - offset

            //прикрепления
            if (partPost.has("attachments")) {
                // Each attachment is checked for every kind, so one object with several keys adds
                // to several lists.
                val attachments = partPost.getJSONArray("attachments")
                for (j in 0 until attachments.length()) {
                    val attachment = attachments.getJSONObject(j)
                    //парсим изображения
                    if (attachment.has("photo")) {
                        val photo = attachment.getJSONObject("photo")
                        // The last entry of sizes is used as the largest image; an empty sizes
                        // array makes org.json throw JSONException.
                        val sizes = photo.getJSONArray("sizes")
                        //берем последний элемент массива размеров
                        val maxImage = sizes.getJSONObject(sizes.length() - 1)
                        images.add(
                            Image(maxImage.getString("url"),
                                maxImage.getInt("width"),
                                maxImage.getInt("height"))
                        )
                    }
                    //парсим видео
                    if (attachment.has("video")) {
                        val attachmentVideo = attachment.getJSONObject("video")
                        //кодируем информацию о видеопотоке в строку формата ownerId_id_accessKey
                        val videoId = attachmentVideo.getInt("")
                        val videoOwnerId = attachmentVideo.getInt("owner_id")
                        val videoAccessKey = attachmentVideo.getString("access_key")
                        // For example, owner -5, id 42 and key abc give "-5_42_abc", the form sent
                        // to getVideo.
                        val videoString = "" + videoOwnerId + "_" + videoId + "_" + videoAccessKey
                        val video = Video(videoOwnerId, videoString)
                        videos.add(video)
                    }
                    if (attachment.has("doc")) {
                        val doc = attachment.getJSONObject("doc")
                        if (doc.has("")
                            && doc.getString("") == "gif"
                        ) {
                            val gif = Gif()
                            gif.gifLink = doc.getString("url") ?: ""
                            val preview = doc.getJSONObject("preview")
                            val photo = preview.getJSONObject("photo")
                            val sizes = photo.getJSONArray("sizes")
                            //изображение для заглушки gif
                            var placeholderImage: JSONObject? = null
                            // Every matching size overwrites the previous one, so the last match
                            // in the array wins.
                            for (k in 0 until sizes.length()) {
                                val size = sizes.getJSONObject(k)
                                if (size.get("type") == "") {
                                    placeholderImage = sizes.getJSONObject(k)
                                }
                            }
                            //парсим
                            gif.gifPlaceholder = placeholderImage?.getString("src")?:""

                            // With no matching size, the placeholder link falls back to an empty
                            // string and the dimensions fall back to 0.
                            gif.gifWidth = placeholderImage?.getInt("width") ?: 0

                            gif.gifHeight = placeholderImage?.getInt("height") ?: 0

                            gifs.add(gif)
                        }

                    }
                    //парсим альбом
                    if (attachment.has("album")) {
                        // The album cover comes from the thumb object, and its last size entry is
                        // taken as the largest.
                        val imageParent = attachment.getJSONObject("album")
                            .getJSONObject("thumb")
                        val images = imageParent.getJSONArray("sizes")
                        val image = images.getJSONObject(images.length() - 1)
                        // The album and owner ids are read from the thumb object, not from the
                        // album object itself.
                        val albumId = imageParent.getString("album_id")
                        val ownerId = imageParent.getString("owner_id")
                        val postLink = image.getString("url")
                        val width = image.getInt("width")
                        val height = image.getInt("height")
                        albums.add(Album(albumId, ownerId, postLink, width, height,vkDomain))
                    }
                }
            }
            // The post is built before the emptiness check so that check can use its mediaList and
            // text.
            vkPost = VKPost(
                id,
                localCount,
                str,
                cur_date,
                images,
                videos,
                gifs,
                albums
            )
            //парсим ссылку на пост
            if(partPost.has("from_id")) {
                vkPost.link = "https://vk.com/wall" + partPost.getString("from_id") + "_" + vkPost.postId
            }

            //пропускаем посты без медиа и без текста
            if (vkPost.mediaList.isEmpty() && vkPost.text.isNullOrBlank()) {
                // Dropped items bump filtered for the paging offset; postI must also advance here,
                // or continue would loop on the same item forever.
                filtered++
                postI++
                continue
            }
            _posts.add(vkPost)
            postI++
        }
        return _posts
    }
    //преобразуем ссылки в html-разметку
    //например, [link link_example| link example]
    private fun displayHyperlink(inputS: String): String {
        // Escaping comes first so that the anchor tags added afterwards are not themselves
        // escaped.
        var s = escapeHtml(inputS)
        //убираем переводы строк
        while (s.indexOf('\n') != -1) {
            // replace removes every newline at once, so the loop ends after one pass; line breaks
            // are dropped, not turned into spaces.
            val spaceLeft = s.indexOf('\n')
            val spaceRight = s.indexOf('\n') + 1
            val charRemove = s.substring(spaceLeft, spaceRight)
            s = s.replace(charRemove, "", true)
        }
        //заменяем http на <a href = 'http...'>http...
        var splitText = s.split(*charArrayOf())

        s = ""
        for (partString: String in splitText) {
            // Any piece containing "http" takes the first branch, since "https" also contains
            // "http".
            if (partString.contains("http") || partString.contains("https")) {
                if (partString.contains("http")) {
                    var truePart = partString.slice(IntRange(partString.indexOf("http"), partString.lastIndex))
                    s += "<a href=\"" + truePart + "\">" + truePart + ""
                } else {
                    var truePart = partString.slice(IntRange(partString.indexOf("https"), partString.lastIndex))
                    s += "<a href=\"" + truePart + "\">" + truePart + ""
                }
            } else {
                // Plain pieces are re-joined with a trailing space, so the result ends with a
                // space when the last piece is not a link.
                s += "$partString "
            }
        }
        //кавычечки прицепляем
        var regex = Regex("")
        var findRes = regex.findAll(s)
        for (raw in findRes) {
            // replace rewrites every occurrence of the matched text, not only the matched
            // position.
            s = s.replace(raw.value, "" + raw.value + "\">" + raw.value + "")
        }
        //находим ссылки и добавляем <a href>
        regex = Regex("")

        findRes = regex.findAll(s)

        for (raw in findRes) {
            // Only bracket matches with a '|' are rewritten; the text between the first '[' and
            // first ']' is split, the first piece becomes the vk.com path and the second the link
            // text, and fewer than two pieces throws IndexOutOfBoundsException.
            if (raw.value.contains('|')) {
                var truePart = raw.value.substring(raw.value.indexOf('[') + 1, raw.value.indexOf(']'))
                var range = truePart.split(*charArrayOf())
                var replaceString = "<a href=\"https://vk.com/" + range[0] + "\">" + range[1] + ""
                s = s.replace(raw.value, replaceString)
            }
        }
        return s
    }

    //экранируем спецсимволы html в исходном тексте
    private fun escapeHtml(text: String): String {
        // Only &, <, > and double quote are replaced, e.g. a<b becomes a&lt;b; single quotes pass
        // through.
        val sb = StringBuilder(text.length)
        for (c in text) {
            when (c) {
                '&' -> sb.append("&amp;")
                '<' -> sb.append("&lt;")
                '>' -> sb.append("&gt;")
                '"' -> sb.append("&quot;")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }

    /**
     * Tags are rebuilt from scratch on every call, so running it twice on the same post does not
     * duplicate them.
     */
    protected fun processHashTags(posts: List<VKPost>) {

        for (post in posts) {
            //сбрасываем список прошлых хэштегов
            post.clearHashTags()
            // Only this local copy is cut down while scanning; post.text itself is left as it is.
            var modText = post.text

            while (modText?.indexOf("#") != -1) {
                //хэштег
                var startI = modText?.indexOf("#")
                // A tag ends at the first pattern match at or after the '#', or at the end of the
                // remaining text when there is none.
                val spaceMatcher  = spaceCharacterPattern.matcher(modText)
                var findEnd = if (spaceMatcher.find(startI as Int)) spaceMatcher.start() else modText?.length as Int
                //отрезаем его
                val hashTag = modText?.substring(startI + 1, findEnd)?.split("#".toRegex())
                    ?.dropLastWhile { it.isEmpty() }?.toTypedArray()

                //добавляем # перед каждым хэштегом
                for(i in hashTag?.indices as IntRange) {
                    // Text glued by '#' yields several tags, e.g. "#a#b" gives "#a" and "#b",
                    // while a trailing '#' in "#a#" leaves only "#a" because empty tail pieces are
                    // dropped.
                    hashTag!![i] = "#" + hashTag[i]
                }
                //добавляем хэштеги к этому посту
                post.addHashTags(hashTag!!)
                //выбрасываем искомый хэштег
                modText = modText?.substring(findEnd)
            }
        }
    }
}
