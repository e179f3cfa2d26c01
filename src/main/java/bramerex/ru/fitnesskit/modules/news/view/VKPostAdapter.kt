/*
 * Builds each row of a ListView of VK posts, with a text preview, a horizontal media carousel, the
 * date, the group header and a share button. The presenter supplies the post count and each post
 * by position, and share taps go back through ShareCallback with that position. Rows are reused
 * through convertView, so getView sets every per-row state again on each call: visibility,
 * carousel adapter, fling listener and page indicator. Fonts are loaded once when the adapter is
 * created, and displayText applies them to every row.
 */
package bramerex.ru.fitnesskit.modules.news.view

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings
import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost
import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenter
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.util.UIUtils

/**
 * Адаптер для вывода отдельных новостей из ВК.
 */
class VKPostAdapter(private val context: Activity, private val presenter: VKPresenter,
                    private val shareCallback: ShareCallback) : BaseAdapter() {

    private val layoutInflater: LayoutInflater
    /**
     * Both fonts stay null when their setting is 0, and displayText then leaves the TextView's
     * current typeface as it is.
     */
    private var typeFaceTitle: Typeface? = null
    private var typeFaceDate: Typeface? = null

    init {
        layoutInflater = LayoutInflater.from(context)


        // A setting of 0 means no font resource is configured, so getFont is skipped.
        if (VKNewsSettings.POST_TITLE_FONT != 0) {

            typeFaceTitle = ResourcesCompat.getFont(context, VKNewsSettings.POST_TITLE_FONT) as Typeface
        }

        if (VKNewsSettings.POST_DATE_FONT != 0) {
            typeFaceDate = ResourcesCompat.getFont(context, VKNewsSettings.POST_DATE_FONT) as Typeface
        }
    }

    /**
     * Count and items come from the presenter, so the list shows whatever it holds when the
     * ListView asks.
     */
    override fun getCount(): Int {
        return presenter.postsCount
    }

    override fun getItem(i: Int): VKPost {
        return presenter.getPostData(i)
    }

    /**
     * Runs only for freshly inflated rows, so a reused row keeps its avatar and size. With
     * DISABLE_POST_AVATAR the image is not set, but the size is still applied.
     */
    private fun setAvatar(view : View) {
        val avatarView = view.findViewById<ImageView>(R.id.avatar)

        if  (!VKNewsSettings.DISABLE_POST_AVATAR) {
            avatarView.setImageResource(R.drawable.vk_image)
        }

        //Задаем соотношение сторон аватарки
        var params = avatarView.layoutParams
        params.width = AVATAR_WIDTH
        params.height = AVATAR_HEIGHT
        avatarView.layoutParams = params
    }

    /**
     * The id is just the position, so ids are not stable across data changes.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    /**
     * Заменяет view, которая будет показана в ListView, цепляя из vk_news_recycler_item.xml.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup)
            : View {

        val finalView: View
        // Inflates and sets up the avatar only when there is no view to reuse.
        var view: View = convertView ?: run {
            var tempView: View
            tempView = layoutInflater.inflate(R.layout.vk_news_recycler_item, parent, false)

            //Меняем аватарку:
            setAvatar(tempView)




            tempView
        }

        val post = presenter.getPostData(position)

        // On API 22 and below the post's video list is cleared before media are counted, so videos
        // never reach the carousel or the count. This changes the post object held by the
        // presenter.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            post.clearVideolist()
        }

        // Both branches set visibility, because a reused row may carry the state left by the post
        // it showed before.
        if (post.mediaQuantity() == 0)
        {
            var recyclerViewBackground: LinearLayout? = view.findViewById<LinearLayout>(R.id.recyclerViewBackground)
            recyclerViewBackground?.visibility = View.GONE
        } else {
            var recyclerViewBackground = view.findViewById<LinearLayout>(R.id.recyclerViewBackground)
            recyclerViewBackground?.visibility = View.VISIBLE
        }

        displayText(view, post)

        val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerItem)
        recyclerView?.layoutManager = LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false)

        //set adapter
        recyclerViewAdapter = RecyclerViewAdapter(post, context!!)
        // A new RecyclerViewAdapter is made on every getView, so the field holds only the adapter
        // of the row bound last.
        recyclerView?.adapter = recyclerViewAdapter
        recyclerViewAdapter.notifyDataSetChanged()


        //add snappy behaviour and line indicator
        val snapHelper = PagerSnapHelper()
        // сбрасываем прежний слушатель, иначе SnapHelper не прикрепится к переиспользуемому списку
        recyclerView?.onFlingListener = null
        snapHelper.attachToRecyclerView(recyclerView)

        // Removes at most one decoration, the indicator from the previous bind. The indicator is
        // added back only for more than one media item. For example, a row that showed 3 media and
        // is reused for 1 loses its indicator and gets none.
        if (recyclerView != null && recyclerView.itemDecorationCount != 0) {
            var decor = recyclerView.getItemDecorationAt(0)
            recyclerView.removeItemDecoration(decor)
        }
        if (post.mediaQuantity() > 1 && recyclerView != null) {
            recyclerView.addItemDecoration(LinePagerIndicatorDecoration(context))
        }

        //Установка дат и заголовков группы;
        val tvNewsTime = view.findViewById<View>(R.id.tvNewsTime) as TextView
        //View Header
        tvNewsTime.text = post.fullDate
        // The header text comes from the presenter and does not depend on the position.
        val header = view.findViewById<View>(R.id.tvGroupName) as TextView
        header.text = presenter.getPostHeader()

        // Setting share listener and visibility for url link field
        val shareView = view.findViewById<View>(R.id.shareImageView)
        // A row with an empty link keeps any earlier click listener, but the view is GONE and
        // cannot be tapped.
        if (post.link.isEmpty()) {
            shareView.visibility = View.GONE
        } else {
            shareView.visibility = View.VISIBLE
            shareView.setOnClickListener {
                shareCallback.shareClicked(position)
            }
        }
        finalView = view

        return finalView
    }

    /**
     * Reading this before the first getView throws UninitializedPropertyAccessException.
     */
    lateinit var recyclerViewAdapter: RecyclerViewAdapter

    interface ShareCallback {
        /**
         * Receives the list position, not the post; the receiver looks the post up itself.
         */
        fun shareClicked(position: Int)
    }

    /**
     * Hashtags are removed from the text, ignoring case. Text longer than PREVIEW_SYMBOLS_COUNT is
     * cut and the hashtags are hidden until the text is expanded. For example, 200 characters
     * become the first 160 plus "..." with the button shown. Exactly 160 characters are shown in
     * full with the hashtags.
     */
    private fun displayText(view: View?, post: VKPost) {
        var titleText: String?
        val tvDescription: TextView? = view?.findViewById(R.id.tvDescription)
        val date = view?.findViewById<TextView>(R.id.tvNewsTime)


        if (typeFaceTitle != null && tvDescription != null) {
            tvDescription.typeface = typeFaceTitle
        }

        if (typeFaceDate != null && date != null) {
            date.typeface = typeFaceDate
        }

        val fullTextShow = view?.findViewById<DefaultButton>(R.id.showFullTextButton)
        fullTextShow?.setMultiplier(1.1f)

        val originTitle = post.text
        // A null text becomes an empty string, so the length check below always has a value.
        titleText = originTitle?.replace(post.hashTags, "", true) ?: ""
        if (titleText.length > PREVIEW_SYMBOLS_COUNT) {
            titleText = titleText.substring(0, PREVIEW_SYMBOLS_COUNT) + "..."
            fullTextShow?.visibility = View.VISIBLE
            view?.findViewById<View>(R.id.hash_tags_separator)?.visibility = View.GONE
            view?.findViewById<TextView>(R.id.hash_tags)?.visibility = View.GONE

        } else {
            displayHashTags(view, post)
            fullTextShow?.visibility = View.GONE
        }

        displayHyperlink(titleText, tvDescription)

        // Set even when the button is hidden. A tap hides the button, shows the full text without
        // hashtags, then shows the hashtags.
        fullTextShow?.setOnClickListener {
            fullTextShow.visibility = View.GONE
            val full = post.text?.replace(post.hashTags, "", true)

            tvDescription?.text = full

            displayHyperlink(full as String, tvDescription)
            displayHashTags(view, post)

        }
    }

    private fun displayHashTags(view: View?, post: VKPost) {
        val hashTagSeparator: View? = view?.findViewById(R.id.hash_tags_separator)
        val hashTagView: TextView? = view?.findViewById(R.id.hash_tags)
        val hash = post.hashTags
        val isHashTagsEmpty: Boolean = TextUtils.isEmpty(hash)
        // The separator is hidden when the post's image is appropriate or there are no hashtags.
        // The hashtag text is hidden only when there are none.
        hashTagSeparator?.visibility = if (post.image.isImageAppropriate || isHashTagsEmpty) View.GONE else View.VISIBLE
        hashTagView?.visibility = if (isHashTagsEmpty) View.GONE else View.VISIBLE
        hashTagView?.text = hash
    }

    private fun displayHyperlink(text: String, tvDescription: TextView?) {
        // The text is parsed as HTML, and LinkMovementMethod makes the links in it respond to
        // taps.
        tvDescription?.text = Html.fromHtml(text)


        tvDescription?.movementMethod = LinkMovementMethod.getInstance()

    }

    companion object {
        /**
         * The dp sizes are turned into pixels once, when the companion object is initialized.
         */
        private val AVATAR_WIDTH = UIUtils.convertDpToPixel(VKNewsSettings.POST_ICON_WIDTH).toInt()
        private val AVATAR_HEIGHT = UIUtils.convertDpToPixel(VKNewsSettings.POST_ICON_HEIGHT).toInt()
        /**
         * Preview length in characters, before "..." is added.
         */
        private var PREVIEW_SYMBOLS_COUNT = 160
    }
}
