/*
 * Schedule view contract with one call that refreshes its pages.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view

import bramerex.ru.fitnesskit.base.BaseView

interface ScheduleView : BaseView {
    fun updateView()
}
