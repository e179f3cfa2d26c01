/*
 * What the notification screens implement: redraw after the list changes.
 */
package bramerex.ru.fitnesskit.modules.messages.view

import bramerex.ru.fitnesskit.base.BaseView

interface MessagesView : BaseView {
    fun updateView()
}
