/*
 * Loads a club's timetable for a date range from the server and replaces the stored copy. It
 * reports back through TimeTableInteractorOutput with the same two dates. ScheduleLoadingCondition
 * gates the request and records when a week was loaded, TimeTableDTOToModelMapper builds the
 * records, and TimeTableDB stores them. The network call runs on a new thread; the database work
 * and the callbacks run on the main thread.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto.TimeTableRequestDto
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.getLastOfWeek
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Date

class TimeTableInteractorImpl(
        private val timeTableDB: TimeTableDB,
        private val mapper: TimeTableDTOToModelMapper,
        private val condition: ScheduleLoadingCondition
) : BaseInteractor<TimeTableInteractorOutput>(timeTableDB.db), TimeTableInteractor {

    override fun requestLessons(startDate: Date, endDate: Date) {
        // A week loaded less than 4 minutes ago is already in the DB; the key is the one checkDay reads
        val lastDay = startDate.getLastOfWeek()
        // When the check fails, no request is sent and the caller gets error for the range, the
        // same callback as on a network failure.
        if (!condition.check(startDate, lastDay)) {
            interactorOutput.error(startDate, endDate)
            return
        }
        // The club id is read once and used for the request, the deletions and the new records, so
        // all three refer to the same club.
        val clubId = db.getSelectedClub().club.id
        ServiceFactory.getTimeTableApiService()
                .getTimeTable(TimeTableRequestDto(clubId, DateFormatterJson.format(startDate), DateFormatterJson.format(endDate)))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.error(startDate, endDate)
                        },
                        onNext = {
                            timeTableDB.deleteObjects(timeTableDB.loadTimeTable(startDate, Date(endDate.time - 1), clubId))
                            timeTableDB.deleteObjects(timeTableDB.loadTabs(clubId))
                            timeTableDB.persistObjects(mapper.map(it, clubId))
                            condition.persistLastScheduleLoadingDate(startDate, lastDay)
                            interactorOutput.lessonsReceived(startDate, endDate)
                        }
                )
    }
}
