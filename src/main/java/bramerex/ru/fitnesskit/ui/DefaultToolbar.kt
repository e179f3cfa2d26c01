/*
 * Holds a layout with an inner Toolbar containing a title, a back image, a trainer view and a
 * right-side container. It offers methods that switch between the plain title and the trainer
 * view, colour the bar by the R.string.mode resource, and attach click actions. Each constructor
 * inflates the same layout into this view, and later methods find child views by id, mostly
 * through the inner toolbar. Lookups use safe calls, so an id missing from the layout makes that
 * call do nothing.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings

class DefaultToolbar : Toolbar {
    constructor(context: Context?) : super(context){
        // attachToRoot is true, so the layout's views become children of this toolbar and every
        // findViewById below can reach them.
        LayoutInflater.from(context).inflate(R.layout.toolbar, this,  true)
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context,attrs){

        LayoutInflater.from(context).inflate(R.layout.toolbar, this,  true)
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context,attrs,defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.toolbar, this,  true)
    }

    fun setDefaultState(showNotificationView : Boolean) {
        showToolbarBackButton(false)

    }

    fun setText(title : String) {
        val toolbarTitle = findViewById<Toolbar>(R.id.toolbar)?.findViewById<TextView>(R.id.title)

        // INVISIBLE rather than GONE keeps the trainer view's space in the layout while the title
        // is shown.
        findViewById<Toolbar>(R.id.toolbar)?.findViewById<TrainerView>(R.id.trainerView)?.visibility = View.INVISIBLE
        toolbarTitle?.text = title
        toolbarTitle?.setTextColor(getNavigationBarTextColor())
    }

    /**
     * Shows the trainer view with the given title, subtitle and avatar in place of the title, and
     * runs function on each tap on it; hideTrainerShowTitle reverses the swap.
     */
    fun addCustomViewInsteadTitle(title : String, subtitle: String, avatarUrl: String, function: () -> Unit) {
        val trainerView = findViewById<Toolbar>(R.id.toolbar)?.findViewById<TrainerView>(R.id.trainerView)

        findViewById<Toolbar>(R.id.toolbar)?.findViewById<TextView>(R.id.title)?.visibility = View.INVISIBLE
        trainerView?.showHideArrow(false)
        trainerView?.visibility =View.VISIBLE
        trainerView?.setTransparentBackground()
        trainerView?.setTitle(title)
        trainerView?.setSubtitle(subtitle)
        trainerView?.setAvatar(avatarUrl)
        trainerView?.setOnClickListener {
            function()
        }
    }


    private fun getNavigationBarTextColor() : Int {
        /*
        Получаем цвет для надписей на баре
         */
       return if(resources.getString(R.string.mode) == "Day") Settings.NAVIGATION_BAR_TEXT_COLOR else Settings.NAVIGATION_BAR_NIGHT_TEXT_COLOR
    }
    private fun getNavigationBarBgColor(navigationBarColor:Int) : Int{/*
        Получаем цвет для бара
         */
        return if (resources.getString(R.string.mode) == "Day") navigationBarColor else Settings.NAVIGATION_BAR_NIGHT_COLOR
    }

    /**
     * Views accumulate in llRight across calls until removeViewsFromRight clears all of them.
     */
    fun addViewToRight(view: android.view.View) {
        findViewById<LinearLayout>(R.id.llRight)?.addView(view)
    }

    fun removeViewsFromRight() {
        findViewById<LinearLayout>(R.id.llRight)?.removeAllViews()
    }

    fun setBackButtonAction(action: () -> Unit) {
        findViewById<Toolbar>(R.id.toolbar)?.findViewById<ImageView>(R.id.backImage)?.setOnClickListener {
            action()
        }
    }

    fun hideTrainerShowTitle() {
        findViewById<Toolbar>(R.id.toolbar)?.findViewById<TextView>(R.id.title)?.visibility =  View.VISIBLE
        findViewById<Toolbar>(R.id.toolbar)?.findViewById<TrainerView>(R.id.trainerView)?.visibility = View.GONE
    }

    /**
     * Returns null when the inner toolbar is missing. When the mode string is not "Day", the
     * passed colour is replaced by the night colour.
     */
    fun setBgColor(navigationBarColor: Int): Unit? {
        return findViewById<Toolbar>(R.id.toolbar)?.setBackgroundColor(getNavigationBarBgColor(navigationBarColor))

    }

    fun showToolbarBackButton(show: Boolean) {
        if (show)
            findViewById<ImageView>(R.id.backImage)?.visibility = View.VISIBLE
        else
            findViewById<ImageView>(R.id.backImage)?.visibility = View.GONE
    }

    /**
     * Returns the inner toolbar from the inflated layout, not this view itself.
     */
    fun getToolbar() : Toolbar {
        return findViewById(R.id.toolbar)
    }


}
