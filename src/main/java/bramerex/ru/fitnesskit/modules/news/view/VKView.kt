/*
 * What the news screen implements: redraw after posts are appended.
 */
package bramerex.ru.fitnesskit.modules.news.view

import bramerex.ru.fitnesskit.base.BaseView

interface VKView : BaseView {
    fun updateView()
}
