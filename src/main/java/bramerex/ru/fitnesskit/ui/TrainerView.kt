/*
 * A bordered compound card for a trainer that inflates trainer_view and reads showArrow, title,
 * subtitle and avatar from XML. Empty titles and subtitles fall back to string resources. The
 * avatar is loaded with Glide into a CornerImageView. The border is always applied during
 * construction, and setTransparentBackground removes it afterwards.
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
import bramerex.ru.fitnesskit.modules.promotions.view.CornerImageView
import bramerex.ru.fitnesskit.network.glide.GlideApp

class TrainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflate first, because every setter called from applyAttributes finds its child by id.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.trainer_view, this, true)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TrainerView,
            0, 0
        )

        try {
            // The arrow is shown by default when showArrow is absent.
            showHideArrow(array.getBoolean(R.styleable.TrainerView_showArrow, true))
            setTitle(array.getString(R.styleable.TrainerView_title))
            setSubtitle(array.getString(R.styleable.TrainerView_subtitle))
            setAvatar(array.getString(R.styleable.TrainerView_avatar))
            // This runs after the superclass constructor, so it replaces any background given in
            // XML.
            setBackgroundResource(R.drawable.trainer_view_border)
        } finally {
            array.recycle()
        }
    }

    fun setSubtitle(subtitle: String?) {
        // Both null and "" show trainer_view_text_subtitle, and setTitle uses the same rule with
        // its own string.
        if (subtitle.isNullOrEmpty()) {
            findViewById<TextView>(R.id.textSubtitle).text =
                context.getString(R.string.trainer_view_text_subtitle)
        } else {
            findViewById<TextView>(R.id.textSubtitle).text = subtitle
        }
    }

    fun setTitle(title: String?) {
        if (title.isNullOrEmpty()) {
            findViewById<TextView>(R.id.textTitle).text =
                context.getString(R.string.trainer_view_text_title)
        } else {
            findViewById<TextView>(R.id.textTitle).text = title
        }
    }

    fun showHideArrow(show: Boolean) {
        if (show) {
            findViewById<ImageView>(R.id.imageArrow).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.imageArrow).visibility = View.GONE
        }
    }

    fun setTransparentBackground() {
        // Resource id 0 clears the background, including the border set in applyAttributes.
        setBackgroundResource(0)
    }

    fun setAvatar(imageUrl: String?) {
        // A null URL does nothing here, so the current image stays. The placeholder and the error
        // image are the same drawable, so a failed load looks the same as one still loading.
        imageUrl?.let {
                GlideApp.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.avatar)
                .error(R.drawable.avatar)
                .apply(RequestOptions.circleCropTransform())
                .override(500)
                .dontAnimate()
                .into(findViewById<CornerImageView>(R.id.avatar))
        }
    }
}
