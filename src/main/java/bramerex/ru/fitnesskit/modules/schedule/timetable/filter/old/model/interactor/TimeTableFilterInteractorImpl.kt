/*
 * Loads the filter screen's data from the local timetable database and hands it to the interactor
 * output. Branches and lessons are limited to the currently selected club's id, while trainers are
 * loaded without a club filter. Each request method turns database rows into entity objects and
 * passes the list to its matching output method in the same call, so the presenter receives
 * results before the request returns.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.interactor

import java.util.Date

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData
import bramerex.ru.fitnesskit.util.MonthNameFormatter

class TimeTableFilterInteractorImpl constructor(val timeTableDB: TimeTableDB):
    BaseInteractor<TimeTableFilterInteractorOutput>(timeTableDB.db),
    TimeTableFilterInteractor {
    // region TimeTableFilterInteractor
    override fun requestBranches() {
        // Tabs are looked up by the selected club's id, so the list follows whatever club is
        // selected when this is called.
        val tabs = timeTableDB.loadTabs(timeTableDB.db.getSelectedClub().club.id)
            .map { TabData(it.id, it.name) }
        interactorOutput.branchesReceived(tabs)
    }

    override fun requestTrainers() {
        val trainers = timeTableDB.loadTrainers()
            .map { TrainerData(it.crmId, it.fullName, it.name, it.lastName, it.position, it.imageUrl, it.descriptionText) }
        interactorOutput.trainersReceived(trainers)
    }

    override fun requestLessons(startDate: Date, endDate: Date) {
        // Each lesson gets a display date from MonthNameFormatter and TrainerData.EMPTY as its
        // trainer, so lessons from here carry no trainer details.
        val timeTable = timeTableDB.loadTimeTable(startDate, endDate, timeTableDB.db.getSelectedClub().club.id)
            .map { TimeTableLessonData(it.name, it.startTime, it.endTime, it.place, it.descriptionText, MonthNameFormatter.format(it.date), it.date, TrainerData.EMPTY, it.color, it.pay, it.availability, it.serviceId, it.appointmentId, it.appointment, it.tabId) }
        interactorOutput.lessonsReceived(timeTable)
    }
    // endregion TimeTableFilterInteractor
}
