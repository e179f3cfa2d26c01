/*
 * Sends lesson requests to the lesson description API service: booking, record status,
 * availability and cancellation. It reports each outcome to the interactor output. Every network
 * call subscribes on a new thread and observes on the Android main thread, so output callbacks run
 * on the UI thread. The HTTP status code of each response picks the callback. Successful bookings
 * and cancellations also clear the last schedule loading dates kept in the shared condition
 * object, and the selected club in the database supplies the club id and name.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Date

import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.base.network.dto.ErrorWithMessageDto
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.ApplyForGroupLessonDto
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.ApplyForGroupLessonDtoV2
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.LessonAvailableRequestDto
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonAvailable
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.DateFormatterJson

/**
 * The database goes to BaseInteractor. The condition object is shared with schedule loading, and
 * gson parses error bodies for 420 responses.
 */
class LessonDescriptionInteractorImpl(
        db: DB,
        private val condition: ScheduleLoadingCondition,
        private val gson: Gson
) : BaseInteractor<LessonDescriptionInteractorOutput>(db), LessonDescriptionInteractor {

    /**
     * Books a group lesson through the V2 endpoint, passing the lesson's pay flag as the
     * commercial field. Stream errors go to ErrorHandler before error() is called, while non-200
     * codes are answered only through output callbacks.
     */
    override fun subscribe(lesson: TimeTableLessonData) {
        ServiceFactory.getLessonDescriptionApiService()
                .applyForGroupLesson_v2(ApplyForGroupLessonDtoV2(
                        appointmentId = lesson.appointmentId,
                        serviceId = lesson.serviceId,
                        commercial = lesson.pay
                ))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.error()
                        },
                        onNext = { response ->
                            when (response.code()) {
                                200 -> {
                                    interactorOutput.applyGroupLessonSuccess()
                                    // Runs only after the success callback has fired, and wipes
                                    // every stored last schedule loading date held by the
                                    // condition object.
                                    condition.cleanAllLastScheduleLoadingDate()
                                }
                                403 -> {
                                    // A 403 reports an apply error with an empty message, unlike
                                    // 420, which tries to carry the server's text.
                                    interactorOutput.applyError("")
                                }
                                405 -> {
                                    // A 405 is reported as the available slots having run out.
                                    interactorOutput.availableSlotsFinishedError()
                                }
                                420 -> {
                                    // The message stays empty unless the error body parses into
                                    // ErrorWithMessageDto with a non-null message field.
                                    var message = ""
                                    try {
                                        // A missing body is replaced by an empty string. Gson then
                                        // yields null for it, so reading its message throws and
                                        // the empty catch keeps message as "". Any malformed JSON
                                        // ends the same way.
                                        val error = gson.fromJson(response.errorBody()?.string()
                                                ?: "", ErrorWithMessageDto::class.java)
                                        message = error.message ?: ""
                                    } catch (ex: Exception) {
                                    }
                                    interactorOutput.applyError(message)
                                }
                                else -> interactorOutput.error()
                            }
                        }
                )
    }


    /**
     * Reads whether the user is already recorded for the appointment. Failures use lightError()
     * rather than error().
     */
    override fun requestRecordStatus(appointmentId: String) {
        ServiceFactory.getLessonDescriptionApiService()
                .getRecordStatus(ApplyForGroupLessonDto(appointmentId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.lightError()
                        },
                        onNext = { response ->
                            when (response.code()) {
                                // A 200 with no body is treated as LessonStatus(false).
                                200 -> interactorOutput.receivedLessonStatus(response.body()
                                        ?: LessonStatus(false))
                                // On 401 the output is told first, then the user is marked
                                // unauthenticated and persisted so the flag survives in the
                                // database.
                                401 -> {
                                    interactorOutput.userNotAuthorized()
                                    User.instance.isAuthenticated = false
                                    db.persistUser()
                                }
                                else -> {
                                    // Codes other than 200 and 401 are logged with the numeric
                                    // code, for example "Unknown error: 500", then reported as a
                                    // light error.
                                    ErrorHandler().handle("Unknown error: " + response.code())
                                    interactorOutput.lightError()
                                }
                            }

                        }
                )
    }

    /**
     * Asks whether the appointment can be booked on the given date for the currently selected
     * club. The date is formatted with DateFormatterJson.
     */
    override fun isLessonAvailable(appointmentId: String, date: Date) {
        val dto = LessonAvailableRequestDto(
                appointmentId = appointmentId,
                date = DateFormatterJson.format(date),
                clubId = db.getSelectedClub().club.id
        )

        ServiceFactory.getLessonDescriptionApiService().lessonAvailable(dto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            interactorOutput.receivedLessonAvailable(LessonAvailable.EMPTY)
                            ErrorHandler().handle(it)
                        },
                        onNext = { lessonAvailableResponse ->
                            interactorOutput.receivedLessonAvailable(
                                    LessonAvailable(
                                            isAvailable = lessonAvailableResponse.access,
                                            price = lessonAvailableResponse.price,
                                            availableSlots = lessonAvailableResponse.availableSlots ?: -2,
                                            asErrorCode = lessonAvailableResponse.errorCode ?: 0,
                                            asErrorMessage = lessonAvailableResponse.errorMessage ?: "",
                                            asErrorMessageFull = lessonAvailableResponse.errorMessageFull
                                                    ?: Settings.COMMON_ERROR_MESSAGE,
                                            shouldHideAppointmentButton = lessonAvailableResponse.shouldHideAppointmentButton
                                    )
                            )
                        }
                )

    }

    /**
     * Cancels the user's record for the appointment. A 200 clears the condition's stored loading
     * dates, the same as a successful booking.
     */
    override fun cancelLessonRecord(appointmentId: String) {
        ServiceFactory.getLessonDescriptionApiService()
                .cancelLesson(ApplyForGroupLessonDto(appointmentId))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            interactorOutput.error()
                            ErrorHandler().handle(it)
                        },
                        onNext = { response ->
                            when (response.code()) {
                                200 -> {
                                    interactorOutput.lessonCancelled()
                                    condition.cleanAllLastScheduleLoadingDate()
                                }
                                // Codes 402, 403 and 404 all produce lessonCancelError() with no
                                // message.
                                402 -> {
                                    interactorOutput.lessonCancelError()
                                }
                                403 -> {
                                    interactorOutput.lessonCancelError()
                                }
                                404 -> {
                                    interactorOutput.lessonCancelError()
                                }
                                // Unlike booking, a 420 here reads the fullMessage field of the
                                // error body. Any parse failure leaves the text empty.
                                420 -> {
                                    var fullMessage = ""
                                    try {
                                        val error = gson.fromJson(response.errorBody()?.string()
                                                ?: "", ErrorWithMessageDto::class.java)
                                        fullMessage = error.fullMessage ?: ""
                                    } catch (ex: Exception) {
                                    }
                                    interactorOutput.lessonCancelError(fullMessage)
                                }
                                else -> interactorOutput.error()
                            }
                        }
                )
    }

    /**
     * Answers synchronously from the selected club in the database, with no network call. A null
     * name is reported as an empty string.
     */
    override fun getClubName() {
        interactorOutput.clubNameReceived(db.getSelectedClub().club.name ?: "")
    }
}
