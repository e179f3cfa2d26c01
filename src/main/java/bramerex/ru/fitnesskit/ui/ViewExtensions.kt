/*
 * An extension that gives any View a drawable background tinted with a color, which defaults to
 * Settings.COLOR_PRIMARY.
 */
package bramerex.ru.fitnesskit.ui

import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.util.UIUtils

fun View.setBackgroundColoredDrawable(@DrawableRes drawableResource: Int, @ColorInt color: Int = Settings.COLOR_PRIMARY) {
    // Set the drawable first, because the tint is applied to this.background.
    this.setBackgroundResource(drawableResource)
    UIUtils.setColorDrawable(color, this.background)
}
