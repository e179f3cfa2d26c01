/*
 * Screen contract of club selection: show club and divider rows, and close.
 */
package bramerex.ru.fitnesskit.modules.selectclub.view

import bramerex.ru.fitnesskit.base.BaseView

interface SelectClubView : BaseView {
    fun showClubs(data: List<Any>)
    fun finish()
}
