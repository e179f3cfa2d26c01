/*
 * A compound view that inflates profile_view2 into itself and shows a title, a subtitle, an
 * optional arrow and a round avatar. Values come first from XML attributes during construction and
 * later from the public setters. Each setter finds its child by id on every call, so nothing can
 * be set until the layout has been inflated.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.RequestOptions

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.network.glide.GlideApp

class ProfileView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * The order matters: inflation adds the children that the setters called from applyAttributes
     * look up by id, so swapping these lines would make findViewById return null and the text or
     * visibility assignment throw.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.profile_view2, this, true)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Both default style arguments are 0, so only the XML attributes and the theme are read,
        // and the constructor's defStyle is not used here.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProfileView2,
            0, 0
        )

        // The finally block recycles the TypedArray even if a setter throws.
        try {
            // The arrow is shown unless arrowVisible is false, and a missing string attribute
            // comes back null, which is handled by each setter's null case.
            setArrowVisible(array.getBoolean(R.styleable.ProfileView2_arrowVisible, true))
            setTitle(array.getString(R.styleable.ProfileView2_title))
            setSubtitle(array.getString(R.styleable.ProfileView2_subtitle))
            setAvatar(array.getString(R.styleable.ProfileView2_avatar))
        } finally {
            array.recycle()
        }
    }

    fun setSubtitle(subtitle: String?) {
        // A null subtitle becomes empty text, whereas an empty title gets a default string.
        findViewById<TextView>(R.id.subtitle).text = subtitle ?: ""
    }

    fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.title).text =
                context.getString(R.string.profileview_text_title)
        } else {
            findViewById<TextView>(R.id.title).text = title
        }
    }

    fun setArrowVisible(arrowVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden arrow gives up its space in the layout.
        findViewById<ImageView>(R.id.arrow).visibility = if (arrowVisible) View.VISIBLE else View.GONE
    }

    fun setAvatar(imageUrl: String?) {
        // With a URL, Glide shows the placeholder while loading, crops the image to a circle and
        // scales it to 500 px. A null URL sets the placeholder directly, so setAvatar(null)
        // replaces an avatar set earlier.
        imageUrl?.let {
            GlideApp.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.avatar_placeholder)
                .apply(RequestOptions.circleCropTransform())
                .override(500)
                .dontAnimate()
                .into(findViewById<ImageView>(R.id.avatarImage))
        } ?: findViewById<ImageView>(R.id.avatarImage).setImageResource(R.drawable.avatar_placeholder)
    }
}
