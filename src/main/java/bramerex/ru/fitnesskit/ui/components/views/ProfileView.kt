/*
 * Custom FrameLayout that shows a profile header: a name, a secondary addition line, an avatar, an
 * arrow and a blurred backdrop made from the avatar. The constructor inflates the layout and then
 * reads XML attributes, pushing them through the same setters callers use later. Every setter
 * looks up its child view by id on each call, so all of them depend on the inflated layout.
 * setImage loads one URL twice, once into the avatar and once into the blurred backdrop.
 */
package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import jp.wasabeef.blurry.Blurry

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.promotions.view.CornerImageView
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.ChangeFontTextView

class ProfileView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Initialize
    init {
        // Inflation must come first, because every setter below finds its children with
        // findViewById and would not find them before this.
        LayoutInflater.from(context).inflate(R.layout.profile_view, this)
        // attrs may be null when the view is built from code; the attributes then read as absent,
        // so the name gets its placeholder and the sizes get their defaults.
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {

        // Obtain a typed array of attributes
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileView, 0, 0)

        // Apply custom attributes to the child views
        try {
            // A missing name reads as null, which setName replaces with its placeholder; a missing
            // image reads as null, which setImage ignores.
            setName(typedArray.getString(R.styleable.ProfileView_name))
            setImage(typedArray.getString(R.styleable.ProfileView_image))
            // Both flags default to false, so the text sizes are always set here, overriding what
            // the layout file declares: a normal 16sp header and a 12sp addition.
            setBigHeader(typedArray.getBoolean(R.styleable.ProfileView_big_header, false))
            setBigAddition(typedArray.getBoolean(R.styleable.ProfileView_big_addition, false))

            // The addition colour is changed only when the attribute is present; otherwise the
            // layout's colour stays, and the 0 fallback is never applied.
            if (typedArray.hasValue(R.styleable.ProfileView_addition_color)) {
                val color = typedArray.getColor(R.styleable.ProfileView_addition_color, 0)
                findViewById<ChangeFontTextView>(R.id.addition).setTextColor(color)
            }
        } finally {
            // Recycling in finally returns the typed array even if one of the setters throws.
            typedArray.recycle()
        }
    }

    /**
     * INVISIBLE hides the backdrop but keeps its space, unlike
     * setBackgroundImageVisibility(false), which uses GONE.
     */
    fun clearBackground() {
        val view = findViewById<ImageView>(R.id.backgroundImage)
        view.visibility = View.INVISIBLE
    }

    /**
     * Derived from the arrow's current visibility, so INVISIBLE and GONE both read as false.
     */
    val isArrowVisible: Boolean
        get() {
            val view = findViewById<ImageView>(R.id.arrow)
            return view.visibility == View.VISIBLE
        }

    fun setAddition(addition: String?) {
        // Null and empty input both become an empty string, so the old text is cleared rather than
        // left in place.
        @Suppress("NAME_SHADOWING") val addition = if (addition == null || addition.isEmpty()) "" else addition
        val view = findViewById<ChangeFontTextView>(R.id.addition)
        view.text = addition
    }

    /**
     * Hiding uses INVISIBLE, so the arrow keeps its layout space and neighbouring views do not
     * shift.
     */
    fun setArrowVisibility(visibility: Boolean) {
        val view = findViewById<ImageView>(R.id.arrow)
        view.visibility = (if (visibility) View.VISIBLE else View.INVISIBLE)
    }

    fun setBackgroundImageVisibility(visibility: Boolean) {
        val view = findViewById<ImageView>(R.id.backgroundImage)
        view.visibility = (if (visibility) View.VISIBLE else View.GONE)
    }

    /**
     * Called only from applyAttributes; it picks one of the paired big or default styles below.
     */
    private fun setBigHeader(isBigHeader: Boolean) {
        if (isBigHeader) setBigHeader()
        else setDefaultHeader()
    }

    private fun setBigAddition(isBigAddition: Boolean) {
        if (isBigAddition) setBigAddition()
        else setDefaultAddition()
    }

    /**
     * Sizes are in sp, so they scale with the user's font setting: 18sp when big, 12sp by default.
     */
    private fun setBigAddition() {
        findViewById<ChangeFontTextView>(R.id.addition).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }

    private fun setDefaultAddition() {
        findViewById<ChangeFontTextView>(R.id.addition).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }

    /**
     * Sets both weight and size, so setDefaultHeader fully undoes it: bold 24sp versus normal
     * 16sp.
     */
    private fun setBigHeader() {
        findViewById<ChangeFontTextView>(R.id.name).setTypeface(null, Typeface.BOLD)
        findViewById<ChangeFontTextView>(R.id.name).setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
    }

    private fun setDefaultHeader() {
        findViewById<ChangeFontTextView>(R.id.name).setTypeface(null, Typeface.NORMAL)
        findViewById<ChangeFontTextView>(R.id.name).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    fun setName(name: String?) {
        // A null or empty name shows a fixed placeholder text instead of a blank field.
        val name = if (name == null || name.isEmpty()) "ФИО не указано" else name
        val view = findViewById<ChangeFontTextView>(R.id.name)
        view.text = name
    }

    fun setImage(imageUrl: String?) {
        // Null leaves the current avatar and backdrop untouched; an empty string is not filtered
        // out and still goes to Glide.
        if (imageUrl == null) return
        // The camera icon gets a white circle behind it as soon as any URL is given, before either
        // load finishes.
        findViewById<ImageView>(R.id.camera).setBackgroundResource(R.drawable.circle_white_background)
        // Avatar load: the dark placeholder shows until the image arrives, override(500) asks
        // Glide for a 500 by 500 pixel decode, and dontAnimate skips the crossfade.
        GlideApp.with(context).load(imageUrl).placeholder(R.drawable.placeholder_dark).override(500).dontAnimate().into(findViewById<CornerImageView>(R.id.avatarImageView))
        // A second request for the same URL feeds the blurred backdrop; the listener takes the
        // result instead of letting Glide set it directly.
        GlideApp.with(context).load(imageUrl).listener(object : RequestListener<Drawable> {
            override fun onResourceReady(resource: Drawable, model: Any,
                                         target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                val drawable = resource as BitmapDrawable
                val bitmap = drawable.bitmap
                // Blurs the bitmap under a white tint with alpha 200 out of 255, about 78 percent,
                // and writes the result into the backdrop view.
                Blurry.with(context).color(Color.argb(200, 255, 255, 255)).from(bitmap).into(findViewById<ImageView>(R.id.backgroundImage))
                // Returning true tells Glide the result is handled, so the target does not also
                // show the sharp image.
                return true
            }

            override fun onLoadFailed(e: GlideException?, model: Any,
                                      target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                // Returning false lets Glide go on with its usual failure handling for the target.
                return false
            }
        }).override(500).dontAnimate().into(findViewById<ImageView>(R.id.backgroundImage))

    }
}
