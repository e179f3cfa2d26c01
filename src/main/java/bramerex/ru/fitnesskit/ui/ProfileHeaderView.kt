/*
 * Shows a profile header with a name, a club line, an avatar and a blurred copy of the same
 * picture behind it. Each constructor only inflates the layout. setData loads the image URL twice
 * through Glide: once straight into the avatar, and once through a listener that blurs the loaded
 * bitmap with Blurry into the background image.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import jp.wasabeef.blurry.Blurry

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.promotions.view.CornerImageView
import bramerex.ru.fitnesskit.network.glide.GlideApp

class ProfileHeaderView : RelativeLayout {

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.profile_header_view, this)

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.profile_header_view, this)

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.profile_header_view, this)


    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        LayoutInflater.from(context).inflate(R.layout.profile_header_view, this)

    }


    /**
     * Makes the club line visible before setting its text; nothing in this class hides it again.
     */
    fun showClub(name: String) {
        findViewById<TextView>(R.id.selectedClub).visibility = VISIBLE
        findViewById<TextView>(R.id.selectedClub).text = name
    }

    fun setData(imageUrl: String, nameText: String) {
        findViewById<ImageView>(R.id.camera).setBackgroundResource(R.drawable.circle_white_background)
        findViewById<ChangeFontTextView>(R.id.name).text = nameText
        findViewById<ChangeFontTextView>(R.id.name).visibility = VISIBLE

        // override(500) asks Glide for a 500 by 500 pixel image, and dontAnimate skips the fade,
        // so the placeholder is swapped directly.
        GlideApp
            .with(context)
            .load(imageUrl)
            .placeholder(R.drawable.placeholder_dark)
            .override(500)
            .dontAnimate()
            .into(findViewById<CornerImageView>(R.id.avatarImageView))

        // This second request for the same URL is not shown as loaded; the listener blurs it into
        // the background instead.
        GlideApp
            .with(context)
            .load(imageUrl)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Blurry takes a Bitmap, so the drawable is cast to BitmapDrawable to get at
                    // it.
                    val bitmap = (resource as BitmapDrawable).bitmap
                    // Color.argb with alpha 200 lays a mostly opaque white tint over the blur,
                    // which lightens the background.
                    Blurry.with(context).color(Color.argb(200, 255, 255, 255)).from(bitmap)
                        .into(findViewById(R.id.backgroundImage))
                    // Returning true tells Glide the resource is handled, so Glide does not also
                    // put the unblurred image into backgroundImage.
                    return true
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure on the target as usual.
                    return false
                }

            })
            .override(500)
            .dontAnimate()
            .into(findViewById<ImageView>(R.id.backgroundImage))
    }

}
