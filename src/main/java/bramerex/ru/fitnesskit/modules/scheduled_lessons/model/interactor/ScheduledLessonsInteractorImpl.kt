/*
 * Fetches the user's booked lessons and cancels appointments over the network, reporting to
 * ScheduledLessonsInteractorOutput on the main thread. Lesson DTOs become ScheduledLessonData on
 * the worker thread, with empty-string, -1 and empty-coach defaults, and are then sorted. Both
 * cancel variants share one subscriber, which tells success from refusal by the HTTP status.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.ApplyForGroupLessonDto
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonCoach
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.util.DateFormatterJson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class ScheduledLessonsInteractorImpl(db: DB) : BaseInteractor<ScheduledLessonsInteractorOutput>(db), ScheduledLessonsInteractor {

    override fun requestLessons() {
        ServiceFactory.getScheduledLessonsApiService().getLessons()
                .subscribeOn(Schedulers.newThread())
                .map { lessons ->
                    lessons.map {
                        // A missing coach still yields a ScheduledLessonCoach with every field
                        // empty, so coach is never null further on.
                        val coach = it.coach
                        ScheduledLessonData(it.type ?: "", DateFormatterJson.parse(it.date ?: ""), it.name ?: "",
                                it.startTime ?: "", it.endTime ?: "", it.place ?: "", it.appointmentId ?: "",
                                it.color ?: "", it.description ?: "", it.isApproved, it.availability ?: -1,
                                ScheduledLessonCoach(coach?.image ?: "", coach?.name ?: "", coach?.lastName ?: "",
                                        coach?.phone ?: "", coach?.crmId ?: "", coach?.position ?: ""))
                    }.sortedWith(compareBy({ it.date }, { it.startTime }))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.error()
                        },
                        onNext = { interactorOutput.receiveLessons(it) }
                )
    }

    override fun cancelAppointment(appointmentId: String) =
            cancel(ServiceFactory.getScheduledLessonsApiService().cancelAppointment(ApplyForGroupLessonDto(appointmentId)))

    override fun cancelNotApprovedAppointment(appointmentId: String) =
            cancel(ServiceFactory.getScheduledLessonsApiService().cancelNotApprovedAppointment(ApplyForGroupLessonDto(appointmentId)))

    /**
     * Only status 200 counts as success, and any other code, 204 included, calls cancelError.
     * Because the Observable emits Response, HTTP error codes still arrive in onNext; onError sees
     * only failures where no response came back.
     */
    private fun cancel(request: Observable<Response<ResponseBody>>) {
        request.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.error()
                        },
                        onNext = { if (it.code() == 200) interactorOutput.cancelSuccess() else interactorOutput.cancelError() }
                )
    }
}
