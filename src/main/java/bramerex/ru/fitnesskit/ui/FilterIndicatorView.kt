/*
 * Builds a filter button with an indicator mark, choosing its layout and colours from
 * Settings.DESIGN at construction. All four constructors run the same steps. The SURGUT design
 * inflates the second layout, colours its label, indicator text and filter icon from colour
 * resources, and gives the indicator a white background. Any other design inflates the first
 * layout and tints the indicator background with Settings.COLOR_PRIMARY. After that, the show and
 * hide methods only toggle the visibility of the indicator or the filter icon.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.util.UIUtils

class FilterIndicatorView : RelativeLayout{

    /**
     * Settings.DESIGN is read once here, so a later change to it does not restyle a view that was
     * already built.
     */
    constructor(context: Context?) : super(context){
        val view = LayoutInflater.from(context)
        if(Settings.DESIGN == TypeDesign.SURGUT){
            view.inflate(R.layout.filter_indicator_v2, this)
            // Colours in this branch are fixed resources, while the other branch follows
            // Settings.COLOR_PRIMARY.
            findViewById<TextView>(R.id.filterLabel).setTextColor(ContextCompat.getColor(this.context, R.color.primary_text_color))
            findViewById<TextView>(R.id.indicator).setTextColor(ContextCompat.getColor(this.context, R.color.black))
            findViewById<ImageView>(R.id.filter).setColorFilter(ContextCompat.getColor(this.context, R.color.primary_text_color))
            // The indicator's background drawable from the layout is passed to
            // UIUtils.setColorDrawable together with white.
            UIUtils.setColorDrawable(Color.WHITE, findViewById<TextView>(R.id.indicator).background)
        } else{
            // inflate with a root returns that root, so inside run the receiver is this view and
            // findViewById searches its new children.
            view.inflate(R.layout.filter_indicator, this).run{
                UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, findViewById<View>(R.id.indicator).background)
            }
        }

    }

    /**
     * Same steps as the one-argument constructor; this is the constructor Android calls when the
     * view is declared in XML.
     */
    constructor(context: Context?, attrs: AttributeSet) : super(context,attrs){
        val view = LayoutInflater.from(context)
        if(Settings.DESIGN == TypeDesign.SURGUT){
            view.inflate(R.layout.filter_indicator_v2, this)
            findViewById<TextView>(R.id.filterLabel).setTextColor(ContextCompat.getColor(this.context, R.color.primary_text_color))
            findViewById<TextView>(R.id.indicator).setTextColor(ContextCompat.getColor(this.context, R.color.black))
            findViewById<ImageView>(R.id.filter).setColorFilter(ContextCompat.getColor(this.context, R.color.primary_text_color))
            UIUtils.setColorDrawable(Color.WHITE, findViewById<TextView>(R.id.indicator).background)
        } else{
            view.inflate(R.layout.filter_indicator, this).run{
                UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, findViewById<View>(R.id.indicator).background)
            }
        }
    }

    /**
     * Same steps as above, with the style attribute passed on to RelativeLayout.
     */
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context,attrs,defStyleAttr){
        val view = LayoutInflater.from(context)
        if(Settings.DESIGN == TypeDesign.SURGUT){
            view.inflate(R.layout.filter_indicator_v2, this)
            findViewById<TextView>(R.id.filterLabel).setTextColor(ContextCompat.getColor(this.context, R.color.primary_text_color))
            findViewById<TextView>(R.id.indicator).setTextColor(ContextCompat.getColor(this.context, R.color.black))
            findViewById<ImageView>(R.id.filter).setColorFilter(ContextCompat.getColor(this.context, R.color.primary_text_color))
            UIUtils.setColorDrawable(Color.WHITE, findViewById<TextView>(R.id.indicator).background)
        } else{
            view.inflate(R.layout.filter_indicator, this).run{
                UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, findViewById<View>(R.id.indicator).background)
            }
        }
    }

    /**
     * Same steps again; the four-argument RelativeLayout constructor exists only from API 21.
     */
    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int,defStyleRes: Int) : super(context,attrs,defStyleAttr,defStyleRes){
        val view = LayoutInflater.from(context)
        if(Settings.DESIGN == TypeDesign.SURGUT){
            view.inflate(R.layout.filter_indicator_v2, this)
            findViewById<TextView>(R.id.filterLabel).setTextColor(ContextCompat.getColor(this.context, R.color.primary_text_color))
            findViewById<TextView>(R.id.indicator).setTextColor(ContextCompat.getColor(this.context, R.color.black))
            findViewById<ImageView>(R.id.filter).setColorFilter(ContextCompat.getColor(this.context, R.color.primary_text_color))
            UIUtils.setColorDrawable(Color.WHITE, findViewById<TextView>(R.id.indicator).background)
        } else{
            view.inflate(R.layout.filter_indicator, this).run{
                UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, findViewById<View>(R.id.indicator).background)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Both branches set the same View visibility; only the typed lookup differs by design.
     */
    fun showIndicator() {
        if(Settings.DESIGN == TypeDesign.SURGUT){
            findViewById<TextView>(R.id.indicator).visibility = View.VISIBLE
        } else{
            findViewById<View>(R.id.indicator).visibility = View.VISIBLE
        }

    }

    /**
     * GONE removes the icon from layout measurement, so neighbouring views can shift into its
     * space.
     */
    fun hideFilter() {
        findViewById<ImageView>(R.id.filter).visibility = View.GONE
    }

    /**
     * Show and hide can be called in any order, since each one just sets the final visibility.
     */
    fun hideIndicator() {
        findViewById<TextView>(R.id.indicator).visibility = View.GONE
    }

}
