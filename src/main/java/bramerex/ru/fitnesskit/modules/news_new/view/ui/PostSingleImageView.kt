/*
 * An ImageView that loads its picture from a URL with Glide and can stretch itself to the full
 * screen width while keeping a stored width-to-height ratio. XML attributes seed the width, height
 * and URL at construction. Callers set both dimensions and then call updateImageHeight to apply
 * them to the layout params, which happens only when the view's context is an Activity.
 */
package bramerex.ru.fitnesskit.modules.news_new.view.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.util.UIUtils

class PostSingleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ImageView(context, attrs, defStyleAttr) {
    private var _imageWidth: Int = 0
    private var _imageHeight: Int = 0

    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val theme = context.theme
        theme.obtainStyledAttributes(attrs, R.styleable.PostSingleImageView, 0, 0).run {
            try {
                // Both dimensions default to 0 when the attributes are absent, so
                // updateImageHeight stays a no-op until real sizes are set.
                setImageWidth(this.getInt(R.styleable.PostSingleImageView_imageWidth, 0))
                setImageHeight(this.getInt(R.styleable.PostSingleImageView_imageHeight, 0))
                // A missing image attribute yields null, which setImage turns into the gray
                // placeholder.
                setImage(getString(R.styleable.PostSingleImageView_image))
            } finally {
                recycle()
            }
        }
    }

    fun setImageWidth(imageWidth: Int) {
        this._imageWidth = imageWidth
    }

    fun setImageHeight(imageHeight: Int) {
        this._imageHeight = imageHeight
    }

    fun updateImageHeight() {
        // Either dimension at zero leaves the layout untouched, which also keeps the ratio below
        // from dividing by zero.
        if (_imageHeight == 0 || _imageWidth == 0) return
        val params = layoutParams
        if (context is Activity) {
            val screenSize = UIUtils.getScreenSize(context as Activity)
            params?.run {
                // An 800x600 image on a 1080-pixel-wide screen gets a height of 600*1080/800 = 810
                // pixels.
                this.height = ((_imageHeight * screenSize.x).toFloat() / _imageWidth.toFloat()).toInt()
                this.width = screenSize.x
                // Assigning layoutParams back makes the view request a new layout with the changed
                // size.
                layoutParams = this
            }
        }
    }

    fun setImage(imageUrl: String?) {
        // A null URL shows the gray200 colour instead of starting a load.
        imageUrl?.let { imageUrlN ->
            GlideApp.with(context).load(imageUrlN).dontAnimate().into(this)
                    ?: setImageResource(R.color.gray200)
        } ?: setImageResource(R.color.gray200)
    }
}
