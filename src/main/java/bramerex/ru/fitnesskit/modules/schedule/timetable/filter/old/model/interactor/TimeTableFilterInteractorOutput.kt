/*
 * Declares the callbacks that receive branch tabs, trainers and lessons. Their names pair with the
 * three requests of TimeTableFilterInteractor, which return nothing themselves.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.interactor

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData

interface TimeTableFilterInteractorOutput {
    fun branchesReceived(data: List<TabData>)
    fun trainersReceived(trainers: List<TrainerData>)
    fun lessonsReceived(lessons: List<TimeTableLessonData>)
}
