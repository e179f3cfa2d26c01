/*
 * Turns navigation requests into fragment switches through the hosting view's fragmentNavigator.
 * Each method replaces the current screen with the chat, the training history or a lesson
 * description.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.router

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment2
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.training_history.view.TrainingHistoryFragment

class ScheduledLessonsRouterImpl(val fragment: BaseView) : ScheduledLessonsRouter {

    override fun openChat(roomId: Int, name: String) {
        // The middle argument is always an empty string; only the room id and the name come from
        // the caller.
        val fragmentChat = ChatFragment.newInstance(roomId, "", name)
        fragment.fragmentNavigator.changeFragment(fragmentChat)
    }

    override fun openHistory() {
        fragment.fragmentNavigator.changeFragment(TrainingHistoryFragment())
    }

    override fun openLessonDescription(lessonData: TimeTableLessonData) {
        // Settings.DESIGN is checked on every call. OLD opens LessonDescriptionFragment, and any
        // other value opens LessonDescriptionFragment2, both built from the same lesson data.
        if (Settings.DESIGN == TypeDesign.OLD) {
            fragment.fragmentNavigator.changeFragment(LessonDescriptionFragment.newInstance(lessonData))
        } else {
            fragment.fragmentNavigator.changeFragment(LessonDescriptionFragment2.newInstance(lessonData))
        }

    }
}
