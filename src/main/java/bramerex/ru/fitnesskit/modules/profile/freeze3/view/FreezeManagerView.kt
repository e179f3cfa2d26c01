/*
 * Freeze view with a single callback without arguments, freezed.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze3.view

import bramerex.ru.fitnesskit.base.BaseView

interface FreezeManagerView : BaseView {
    fun freezed()
}
