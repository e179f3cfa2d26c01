/*
 * Declares one call that hands the screen its ready-made list items.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.view

import bramerex.ru.fitnesskit.base.BaseView

interface ScheduledLessonsView : BaseView {
    fun showPersonalLessons(data: List<Any>)
}
