/*
 * Sends personal-training requests for the currently selected club and passes each outcome to the
 * interactor output. Every public method reads the club id from db, packs it with its arguments
 * into a request object, runs the API call on a new thread and delivers the result on the Android
 * main thread, so output callbacks can update the UI. When any call fails, error() is signalled on
 * the output first, and then the throwable goes to a new ErrorHandler. Only the lesson application
 * checks HTTP status codes; the other calls pass their payloads through.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.personal_training.model.dto.ApplyForPersonalLessonDto
import bramerex.ru.fitnesskit.modules.personal_training.model.dto.GetAvailableTrainersDto
import bramerex.ru.fitnesskit.modules.personal_training.model.dto.GetBusyTimeDto
import bramerex.ru.fitnesskit.modules.personal_training.model.dto.ServiceDto
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.GetCoachServicesRequestBody
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.model.entity.PersonalAppointmentTrainer
import bramerex.ru.fitnesskit.network.ServiceFactory

/**
 * The db argument goes to BaseInteractor; the db and interactorOutput used in the methods below
 * come from that base class.
 */
class PersonalTrainingInteractorImpl(db: DB) : BaseInteractor<PersonalTrainingInteractorOutput>(db), PersonalTrainingInteractor {

    /**
     * Status codes that the lesson application's response code is compared against.
     */
    companion object {
        private const val HTTP_CONFLICT                   = 409
        private const val HTTP_FORBIDDEN                  = 403
        private const val HTTP_LESSON_NOT_AVAILABLE       = 412
        private const val HTTP_NOT_ACCEPTABLE             = 406
        private const val HTTP_NOT_AUTHORIZED             = 401
        private const val HTTP_NOT_FOUND                  = 404
        private const val HTTP_OK                         = 200
        private const val HTTP_PAYMENT_REQUIRED           = 402
    }

    /**
     * The busy slots go to busyTimeReceived without any change.
     */
    override fun requestCoachBusyTime(coachId: String, date: String) {
        val clubId = db.getSelectedClub().club.id
        val dto = GetBusyTimeDto(coachId, date, clubId)
        ServiceFactory.getPersonalTrainingApiService()
            .getBusyTime(dto)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    interactorOutput.error()
                    ErrorHandler().handle(it)
                },
                onNext = { interactorOutput.busyTimeReceived(it) }
            )
    }

    override fun requestAvailableTrainers(service: Service, date: String, time: String) {
        val clubId = db.getSelectedClub().club.id

        // The service id is sent twice: once on its own, and once inside ServiceDto together with
        // the service duration.
        val dto = GetAvailableTrainersDto(
            service.id,
            ServiceDto(service.id, service.duration),
            date, time, clubId
        )
        ServiceFactory.getPersonalTrainingApiService()
            .getAvailableTrainers(dto)
            .subscribeOn(Schedulers.newThread())
            .map {
                // Runs on the background thread, before observeOn. Each trainer record becomes a
                // PersonalAppointmentTrainer, and any null field is replaced with an empty string,
                // so the output never receives nulls.
                it.map { dto ->
                    PersonalAppointmentTrainer(dto.name ?: "",
                        dto.coachId ?: "",
                        dto.position ?: "",
                        dto.phone ?: "",
                        dto.imageUrl ?: "")
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    interactorOutput.error()
                    ErrorHandler().handle(it)
                },
                onNext = { interactorOutput.availableTrainersReceived(it) }
            )
    }

    override fun requestAllServices() {
        val clubId = db.getSelectedClub().club.id

        // This uses the same request body type as requestCoachServices, with the coach id left
        // empty. Both report to servicesReceived, so the output cannot tell which request produced
        // a list.
        val body = GetCoachServicesRequestBody("", clubId)
        ServiceFactory.getPersonalTrainingApiService()
            .getAllServices(body)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    interactorOutput.error()
                    ErrorHandler().handle(it)
                },
                onNext = { interactorOutput.servicesReceived(it) }
            )
    }

    override fun requestCoachServices(coachId: String) {
        val clubId = db.getSelectedClub().club.id
        val body = GetCoachServicesRequestBody(coachId, clubId)
        ServiceFactory.getPersonalTrainingApiService()
                .getCoachServices(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        interactorOutput.error()
                        ErrorHandler().handle(it)
                    },
                    onNext = { interactorOutput.servicesReceived(it) }
                )
    }

    /**
     * Submits the appointment for approval. The status code read from the response in onNext
     * chooses the callback. For example, 402 calls errorPaymentRequired, while 500 or any other
     * code without its own branch falls through to the generic error().
     */
    override fun applyForPersonalLesson(serviceId: String, coachId: String, dateTime: String) {
        val clubId = db.getSelectedClub().club.id
        val dto = ApplyForPersonalLessonDto(serviceId, coachId, dateTime, clubId)
        ServiceFactory.getPersonalTrainingApiService()
            .setAppointmentForApproval(dto)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    interactorOutput.error()
                    ErrorHandler().handle(it)
                },
                onNext = {
                    when (it.code()) {
                        HTTP_OK -> interactorOutput.successApplyForPersonalLesson()
                        HTTP_CONFLICT -> interactorOutput.errorConflict()
                        HTTP_NOT_ACCEPTABLE -> interactorOutput.errorNoReasonToCreateAppointment()
                        HTTP_PAYMENT_REQUIRED -> interactorOutput.errorPaymentRequired()
                        else -> interactorOutput.error()
                    }
                }
            )
    }
}
