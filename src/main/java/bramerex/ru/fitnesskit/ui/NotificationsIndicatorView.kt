/*
 * Shows a notification badge. Each of the four constructors inflates the same layout and tints the
 * indicator's background drawable with MessageSettings.BADGE_BACKGROUND_COLOR through UIUtils. The
 * two methods after them toggle that indicator.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.messages.MessageSettings
import bramerex.ru.fitnesskit.util.UIUtils

class NotificationsIndicatorView : RelativeLayout{
    constructor(context: Context?) : super(context){
        LayoutInflater.from(context).inflate(R.layout.notifications_indicator, this)
        // The colour is read from MessageSettings at construction, so a later change to it reaches
        // only views built afterwards.
        UIUtils.setColorDrawable(MessageSettings.BADGE_BACKGROUND_COLOR, findViewById<View>(R.id.indicator).background)

    }

    constructor(context: Context?, attrs: AttributeSet) : super(context,attrs){
        LayoutInflater.from(context).inflate(R.layout.notifications_indicator, this)
        UIUtils.setColorDrawable(MessageSettings.BADGE_BACKGROUND_COLOR, findViewById<View>(R.id.indicator).background)

    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context,attrs,defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.notifications_indicator, this)
        UIUtils.setColorDrawable(MessageSettings.BADGE_BACKGROUND_COLOR, findViewById<View>(R.id.indicator).background)

    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int,defStyleRes: Int) : super(context,attrs,defStyleAttr,defStyleRes){
        LayoutInflater.from(context).inflate(R.layout.notifications_indicator, this)
        UIUtils.setColorDrawable(MessageSettings.BADGE_BACKGROUND_COLOR, findViewById<View>(R.id.indicator).background)

    }



    fun showIndicator() {
        findViewById<View>(R.id.indicator).visibility = View.VISIBLE
    }
    /**
     * GONE rather than INVISIBLE means a hidden badge takes no space; showIndicator brings it
     * back.
     */
    fun hideIndicator(){
        findViewById<View>(R.id.indicator).visibility = View.GONE
    }

}
