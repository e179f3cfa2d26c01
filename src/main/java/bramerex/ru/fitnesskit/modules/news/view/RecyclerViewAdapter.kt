/*
 * Shows the media of one VKPost in a RecyclerView, one item per entry of post.mediaList. Every
 * item comes from one layout that holds an image view, a progress bar and a WebView inside a
 * container. onBindViewHolder resets these shared views, then picks a display method by the
 * media's runtime type. Images, GIFs and album covers load through Glide into the ImageView;
 * videos load their player link into the WebView, but only when SDK_INT is above 22. Each display
 * method sizes its view from the screen width, read by casting the context to Activity, so the
 * adapter needs an Activity context.
 */
package bramerex.ru.fitnesskit.modules.news.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.news.model.entity.Album
import bramerex.ru.fitnesskit.modules.news.model.entity.Gif
import bramerex.ru.fitnesskit.modules.news.model.entity.Image
import bramerex.ru.fitnesskit.modules.news.model.entity.Media
import bramerex.ru.fitnesskit.modules.news.model.entity.VKPost
import bramerex.ru.fitnesskit.modules.news.model.entity.Video
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.components.views.LollipopFixedWebView
import bramerex.ru.fitnesskit.util.UIUtils

/**
 * post supplies both the items and mediaQuantity(), which chooses the sizing rule; context is used
 * for inflation, Glide, the screen size and starting the album intent.
 */
class RecyclerViewAdapter(val post: VKPost, val context: Context) : RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>() {

    /**
     * The WebView is blanked when its holder is recycled, which stops playback; displayVideo
     * loads into it again on the next bind.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.itemView.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.loadUrl("about:blank")
        super.onViewRecycled(holder)
    }

    /**
     * Holders are reused across media types, so visibility and the click listener are reset first;
     * otherwise a recycled album holder would keep its click target, or a video holder would keep
     * the image hidden.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // set media
        val media = post.mediaList[position]

        val contentImage: ImageView = holder.view.findViewById(R.id.contentImage)

        contentImage.visibility = View.VISIBLE
        contentImage.setOnClickListener(null)

        // When the post has videos but no images or GIFs, the image view is hidden and the video
        // container is shown before the type-specific step runs.
        if ((post.imageList.isEmpty() && post.gifList.isEmpty() && !post.videoList.isEmpty())) {
            contentImage.visibility = View.GONE

            // On SDK 22 and below the adapter never touches the video container, and videos are
            // not displayed.
            if (Build.VERSION.SDK_INT > 22) {
                val webViewLayout: LinearLayout = holder.view.findViewById(R.id.webViewLayout)
                webViewLayout.visibility = View.VISIBLE
            }
        }

        when {
            (media is Image && media.isImageAppropriate()) -> {
                displayImage(holder, media)
            }
            (media is Gif && media.gifLink.isNotEmpty()) -> {
                displayGif(holder, media)
            }
            (media is Album && media.thumb.isNotEmpty()) -> {
                displayAlbum(holder, media)
            }
            else -> {
                // Reached by Video items and by items that fail their check, such as an Image
                // rejected by isImageAppropriate or a Gif or Album with an empty link; the image
                // and spinner are hidden.
                contentImage.visibility = View.GONE
                val progressBar: ProgressBar = holder.view.findViewById(R.id.progressBar)
                progressBar.visibility = View.GONE
            }
        }

        // Runs after the when block for every item, so non-video items always end with the video
        // container hidden on SDK 23+.
        if (Build.VERSION.SDK_INT > 22) {
            if (media is Video && media.playerLink.isNotEmpty()) {
                displayVideo(holder, media)
            } else {
                val webViewLayout: LinearLayout = holder.view.findViewById(R.id.webViewLayout)
                webViewLayout.visibility = View.GONE
            }
        }
    }

    private fun displayVideo(holder: ViewHolder, video: Video) {
        // display video
        val contentImage: ImageView = holder.view.findViewById(R.id.contentImage)
        contentImage.visibility = View.GONE

        // Blanking first keeps the previous video's page from showing while the new one loads into
        // a reused WebView.
        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.loadUrl("about:blank")
        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.clearView()

        val screenWidth = UIUtils.getScreenSize(context as Activity).x
        val webViewLayout: LinearLayout = holder.view.findViewById(R.id.webViewLayout)
        val params = webViewLayout.layoutParams as ViewGroup.MarginLayoutParams

        // With a single item the width fills the screen and the height follows the aspect ratio,
        // so a tall video can exceed the screen height.
        if (post.mediaQuantity() == 1) {
            params.width = screenWidth
            params.height = (video.height * screenWidth / video.width).toInt()
        } else {
            // With several items the longer side is set to the screen width and the other side is
            // scaled by the ratio of the sides; for example, 1000x600 gives 600*1080/1000 = 648.
            if (video.height > video.width) {
                params.height = screenWidth
                params.width = (screenWidth * video.width / video.height)
            } else {
                params.width = screenWidth
                params.height = (screenWidth * video.height / video.width)
            }
        }

        webViewLayout.layoutParams = params
        webViewLayout.visibility = View.VISIBLE

        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.webViewClient = WebViewClient()
        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.settings?.javaScriptEnabled = true
        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.settings?.javaScriptCanOpenWindowsAutomatically = true
        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.settings?.pluginState = WebSettings.PluginState.ON
        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.settings?.mediaPlaybackRequiresUserGesture = false
        // The poster returned here is the app logo, decoded from resources each time the WebView
        // asks for a default poster.
        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.webChromeClient = object : WebChromeClient() {
            override fun getDefaultVideoPoster(): Bitmap? {
                return BitmapFactory.decodeResource(context.applicationContext?.resources, R.drawable.fitnesskit_logo)
            }
        }
        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.loadUrl(video.playerLink)
        // The WebView stays invisible but keeps its layout space until onPageFinished below makes
        // it visible.
        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.visibility = View.INVISIBLE

        // This client replaces the plain WebViewClient set above, so it is the one active during
        // the load.
        holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                holder.view.findViewById<LollipopFixedWebView>(R.id.contentVideo)?.visibility = View.VISIBLE
            }
        }
    }

    private fun displayGif(holder: ViewHolder, gif: Gif) {
        // progressBar
        val progressBar: ProgressBar = holder.view.findViewById(R.id.progressBar)
        // The spinner stays visible while the GIF loads and is hidden only in onResourceReady.
        progressBar.visibility = View.VISIBLE

        // display gif
        val screenWidth = UIUtils.getScreenSize(context as Activity).x
        val contentImage: ImageView = holder.view.findViewById(R.id.contentImage)
        val params = contentImage.layoutParams as ViewGroup.MarginLayoutParams

        if (post.mediaQuantity() == 1) {
            params.width = screenWidth
            // gifHeight and gifWidth are cast to Int before the arithmetic, so the division is
            // integer and truncates.
            params.height = ((gif.gifHeight as Int) * screenWidth / (gif.gifWidth as Int)).toInt()

        } else {
            if ((gif.gifHeight as Int) > (gif.gifWidth as Int)) {
                params.height = screenWidth
                params.width = (screenWidth * (gif.gifWidth as Int) / (gif.gifHeight as Int)).toInt()
            } else {
                params.width = screenWidth
                params.height = (screenWidth * (gif.gifHeight as Int) / (gif.gifWidth as Int)).toInt()
            }
        }

        contentImage.layoutParams = params

        // The gifPlaceholder loads as a thumbnail request and can show before the full GIF
        // arrives; DiskCacheStrategy.ALL caches both the source and the decoded result.
        GlideApp.with(context)
                .load(gif.gifLink)
                .thumbnail(Glide.with(context).load(gif.gifPlaceholder))
                .listener(object: RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // hide progressBar
                        val progressBar: ProgressBar = holder.view.findViewById(R.id.progressBar)
                        progressBar.visibility = View.GONE
                        // Returning false lets Glide put the drawable into contentImage itself.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        // Returning false leaves Glide's normal failure handling in place; the
                        // spinner is not changed on failure.
                        return false
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(contentImage)
    }

    private fun displayImage(holder: ViewHolder, image: Image) {
        // hide progressBar
        val progressBar: ProgressBar = holder.view.findViewById(R.id.progressBar)
        progressBar.visibility = View.GONE

        // display image
        val screenWidth = UIUtils.getScreenSize(context as Activity).x
        val contentImage: ImageView = holder.view.findViewById(R.id.contentImage)
        val params = contentImage.layoutParams as ViewGroup.MarginLayoutParams

        if (post.mediaQuantity() == 1) {
            params.width = screenWidth
            params.height = (image.height * screenWidth / image.width).toInt()
        } else {
            // Portrait items in a multi-item post get the screen width as height; for example,
            // 720x1280 on a 1080 screen gives height 1080 and width 1080*720/1280 = 607, truncated
            // from 607.5.
            if (image.height > image.width) {
                params.height = screenWidth
                params.width = (screenWidth * image.width / image.height)
            } else {
                params.width = screenWidth
                params.height = (screenWidth * image.height / image.width)
            }
        }

        contentImage.layoutParams = params

        // override(500) asks Glide for a 500 by 500 target size, whatever the view's size, and
        // dontAnimate shows the result without a fade from the placeholder.
        GlideApp.with(context)
                .load(image.url)
                .placeholder(R.drawable.placeholder)
                .override(500)
                .dontAnimate()
                .into(contentImage)
    }

    private fun displayAlbum(holder: ViewHolder, album: Album) {
        // hide progressBar
        val progressBar: ProgressBar = holder.view.findViewById(R.id.progressBar)
        progressBar.visibility = View.GONE
        // display image
        val screenWidth = UIUtils.getScreenSize(context as Activity).x
        val contentImage: ImageView = holder.view.findViewById(R.id.contentImage)
        val params = contentImage.layoutParams as ViewGroup.MarginLayoutParams

        if (post.mediaQuantity() == 1) {
            params.width = screenWidth
            params.height = (album.height * screenWidth / album.width).toInt()

        } else {
            if (album.height > album.width) {
                params.height = screenWidth
                params.width = (screenWidth * album.width / album.height)
            } else {
                params.width = screenWidth
                params.height = (screenWidth * album.height / album.width)

            }
        }

        contentImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // The URL is built from the album's vkDomain, ownerId and albumId, and ACTION_VIEW
                // hands it to whichever app handles the link.
                val uri = Uri.parse("https://vk.com/" + album.vkDomain + "?z=album" + album.ownerId + "_" + album.albumId)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            }
        })

        contentImage.layoutParams = params

        GlideApp.with(context)
                .load(album.thumb)
                .placeholder(R.drawable.placeholder)
                .override(500)
                .dontAnimate()
                .into(contentImage)
    }

    /**
     * getItemViewType is not overridden, so there is one view type and every holder contains all
     * the views the display methods look up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflate the layout, initialize the View Holder
        val v = LayoutInflater.from(context).inflate(R.layout.vk_news_item, parent, false)
        return ViewHolder(v)
    }

    /**
     * Positions passed to onBindViewHolder index straight into post.mediaList, so the count must
     * match that list.
     */
    override fun getItemCount(): Int {
        return post.mediaList.size
    }

    /**
     * The holder caches nothing; each bind looks its views up with findViewById.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view)

}
