/*
 * Screen side of the string search, which shows matching items mixed with divider rows.
 */
package bramerex.ru.fitnesskit.modules.search_string.view

import bramerex.ru.fitnesskit.base.BaseView

interface SearchStringView : BaseView {

    fun showData(data: List<Any>)
}
