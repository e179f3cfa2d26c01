/*
 * Base activity that manages a custom toolbar and an alternative drop-down header in the same
 * layout, and shows only one of them at a time. initToolbar must run first, because it caches the
 * drop-down view and installs the support action bar. setToolbar resets the toolbar: it clears
 * right-side views, hides the drop-down, and applies the title and colors. setDropDownHeader does
 * the opposite, hiding the toolbar and showing the drop-down. Most methods dereference the toolbar
 * layout with !!, so every subclass layout must contain it.
 */
package bramerex.ru.fitnesskit.app

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.seltalio.dropdownview.DropDownView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseActivity
import bramerex.ru.fitnesskit.ui.DefaultToolbar
import bramerex.ru.fitnesskit.util.UIUtils

open class ToolbarActivity: BaseActivity() {

    private var dropDownView: DropDownView? = null

    /**
     * Looked up by id on every access instead of being cached; it is null when the layout lacks
     * R.id.toolbarLayout, and the !! calls below then throw.
     */
    private val toolbarLayout: DefaultToolbar?
        get() = findViewById(R.id.toolbarLayout)

    fun initToolbar() {
        // Until this runs, dropDownView stays null and every drop-down call below silently does
        // nothing.
        dropDownView = findViewById(R.id.dropDownView)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Clears the activity title so the action bar shows no default label over the custom
        // toolbar.
        title = ""
    }

    fun setToolbarTitle(titleResourceId: Int) {
        getString(titleResourceId).let {
            setToolbarTitle(it)
        }
    }

    fun setToolbarTitle(title: String) {
        // Uses the configured navigation bar color, and always asks the toolbar to show its
        // notification view.
        setToolbar(title, Settings.NAVIGATION_BAR_COLOR, showNotificationView = true)
    }

    fun setDropDownHeader(collapsedView: View, expandedView: View, dropDownIndicator: View) {
        toolbarLayout?.visibility = View.INVISIBLE
        dropDownView?.visibility = View.VISIBLE
        dropDownView?.headerView = collapsedView
        // Replaces any earlier click handler with a no-op, so the header stays inert when no
        // indicator is shown.
        collapsedView.setOnClickListener { }

        // The indicator's visibility decides whether the header can expand at all; a hidden or
        // gone indicator leaves the drop-down permanently collapsed.
        if (dropDownIndicator.visibility == View.VISIBLE) {
            dropDownView?.expandedView = expandedView
            collapsedView.setOnClickListener {
                if (dropDownView?.isExpanded() == true) {
                    dropDownView?.collapseDropDown()
                } else dropDownView?.expandDropDown()
            }
            // Rotates the indicator to reflect the drop-down state
            val dropDownListener = object : DropDownView.DropDownListener {
                override fun onExpandDropDown() {
                    // Turns the indicator upside down while expanded; collapsing rotates it back
                    // to 0.
                    dropDownIndicator.animate().rotation(180f).start()
                }

                override fun onCollapseDropDown() {
                    dropDownIndicator.animate().rotation(0f).start()
                }
            }
            dropDownView?.setDropDownListener(dropDownListener)
        }
    }

    fun showToolbarBackButton(show: Boolean) {
        toolbarLayout!!.showToolbarBackButton(show)
    }


    fun setToolbar(title: String, navigationBarColor: Int, showNotificationView: Boolean) {
        // Clears right-side views first so repeated calls don't stack duplicates from an earlier
        // screen.
        toolbarLayout!!.removeViewsFromRight()
        dropDownView?.collapseDropDown()
        dropDownView?.visibility = View.GONE
        toolbarLayout!!.setText(title)
        // A color of 0 hides the toolbar entirely instead of painting it transparent.
        if (navigationBarColor == 0) toolbarLayout!!.visibility = View.GONE
        else {
            toolbarLayout!!.setBgColor(navigationBarColor)
            toolbarLayout?.visibility = View.VISIBLE
        }


        // Window.statusBarColor only exists from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = window
            window.statusBarColor = Settings.STATUS_BAR_COLOR
        }
        val decorView = window.decorView
        // Resets all system UI visibility flags that an earlier screen may have set.
        decorView.systemUiVisibility = 0
        toolbarLayout!!.setDefaultState(showNotificationView)

        // Routes the toolbar back button through onBackPressed so the override below also runs for
        // it.
        toolbarLayout!!.setBackButtonAction { onBackPressed() }
    }

    override fun onBackPressed() {
        // Restores the toolbar through hideTrainerShowTitle before the default back handling.
        toolbarLayout?.hideTrainerShowTitle()
        super.onBackPressed()
    }



    fun addViewsToRight(view: View) {
        val params: LinearLayout.LayoutParams
        // Buttons get wrap width and full height; ImageViews get a fixed 24dp square; any other
        // view wraps its content. Both non-button cases are centered vertically with 12dp margins
        // on each side.
        when (view) {
            is Button -> params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            is ImageView -> {
                params = LinearLayout.LayoutParams(UIUtils.convertDpToPixel(24f).toInt(), UIUtils.convertDpToPixel(24f).toInt())
                params.gravity = Gravity.CENTER_VERTICAL
                params.marginEnd = UIUtils.convertDpToPixel(12f).toInt()
                params.marginStart = UIUtils.convertDpToPixel(12f).toInt()
            }
            else -> {
                params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.gravity = Gravity.CENTER_VERTICAL
                params.marginEnd = UIUtils.convertDpToPixel(12f).toInt()
                params.marginStart = UIUtils.convertDpToPixel(12f).toInt()
            }
        }
        view.layoutParams = params
        toolbarLayout!!.addViewToRight(view)
    }

    fun addTrainerViewToCenter(title: String, subtitle: String, avatarUrl: String, function: () -> Unit) {
        toolbarLayout!!.addCustomViewInsteadTitle(title, subtitle, avatarUrl, function)
    }

    fun getToolbar(): Toolbar? {
        return toolbarLayout!!.getToolbar()
    }

    fun setEmptyToolbarTitle() {
        setToolbarTitle("")
    }
}
