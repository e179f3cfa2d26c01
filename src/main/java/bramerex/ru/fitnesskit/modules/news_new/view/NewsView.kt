/*
 * News screen contract: show the flattened row list, or an error state.
 */
package bramerex.ru.fitnesskit.modules.news_new.view

import bramerex.ru.fitnesskit.base.BaseView

interface NewsView : BaseView {
    fun showErrorScreen()
    fun showData(data: List<Any>)
}
