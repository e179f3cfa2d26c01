/*
 * Drives the personal appointment screen. requestData loads the services into a cache. Each
 * service, date or time selection writes its text into the view's matching item and then calls
 * requestAvailableTrainers. enrollClicked checks the same three items before applying for a
 * lesson. Interactor replies come back through the output callbacks, each of which hides the
 * progress bar and updates the view, shows an alert or opens a chat.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter

import com.yandex.metrica.YandexMetrica

import java.text.ParseException
import java.util.Date

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractor
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.model.entity.PersonalAppointmentTrainer
import bramerex.ru.fitnesskit.modules.team.personal_appointment.router.PersonalAppointmentRouter
import bramerex.ru.fitnesskit.modules.team.personal_appointment.view.PersonalAppointmentView
import bramerex.ru.fitnesskit.util.DateFormatter
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.TimeFormatter

class PersonalAppointmentPresenterImpl(
    val view: PersonalAppointmentView,
    val chatRoomIdInteractor: ChatRoomIdInteractor,
    val interactor: PersonalTrainingInteractor,
    val router: PersonalAppointmentRouter,
    val resourceProvider: ResourcesProviderImpl
) : PersonalAppointmentPresenter, PersonalTrainingInteractorOutput, ChatRoomIdInteractorOutput {

    /**
     * Filled only by servicesReceived. Services are found by comparing their name with the
     * services item's text, so a name that appears twice resolves to the first match.
     */
    var services: MutableList<Service> = mutableListOf()

    override fun requestData() {
        view.showProgressBar()
        interactor.requestAllServices()
    }

    /**
     * Takes the service's name, not its id, and does nothing if the view has no services item.
     */
    override fun serviceSelected(service: String) {
        view.servicesItem?.let {
            it.value = service
            view.updateView()
            requestAvailableTrainers()
        }
    }

    private fun getSelectedServiceName(): String {
        return view.servicesItem?.let { it.value } ?: ""
    }

    /**
     * Until servicesReceived has filled the cache, this shows an alert instead of a picker.
     */
    override fun serviceClicked() {
        if (services.isEmpty()) {
            view.showAlert("", resourceProvider.getString(R.string.team_personal_appoitment_alert_msg_trainer_have_not_services))
        } else {
            view.showServicesPicker(services)
        }
    }

    override fun buyCoachServicesSelected(trainerId: String) {
        router.showCoachServices(trainerId)
    }

    /**
     * Returns silently unless the service, date and time items all exist. Only a service name
     * missing from the cache stops the request with an alert. An empty, null or unparseable date
     * is sent as an empty string, and the time text is sent unchanged. Otherwise, the display date
     * from DateFormatter is reformatted with DateFormatterJson.
     */
    private fun requestAvailableTrainers() {
        val selectedService = view.servicesItem
        val selectedDate = view.dateItem
        val selectedTime = view.timeItem
        if (selectedService == null || selectedDate == null || selectedTime == null) {
            return
        }

        // Shown before the lookup, so the not-found branch must hide it again.
        view.showProgressBar()
        val service = services.find {
            it.name == selectedService.value
        }
        if (service == null) {
            view.hideProgressBar()
            view.showAlert("", resourceProvider.getString(R.string.team_personal_appoitment_service_not_found))
            return
        }
        val date = if (selectedDate.value.isEmpty()) {
            ""
        } else {
            try {
                DateFormatter.parse(selectedDate.value)?.let { DateFormatterJson.format(it) } ?: ""
            } catch (e: ParseException) {
                ""
            }
        }
        val time = selectedTime.value
        interactor.requestAvailableTrainers(service, date, time)
    }

    override fun dateClicked() {
        view.showDatePicker(null)
    }

    override fun dateSelected(date: Date) {
        view.dateItem?.let {
            it.value = DateFormatter.format(date)
            view.updateView()
            requestAvailableTrainers()
        }
    }

    override fun timeSelected(time: Date) {
        view.timeItem?.let {
            it.value = TimeFormatter.format(time)
            view.updateView()
            requestAvailableTrainers()
        }
    }

    override fun timeClicked() {
        view.showTimePicker()
    }

    override fun chatClicked(trainerId: String) {
        view.showProgressBar()
        chatRoomIdInteractor.requestChatRoomId(trainerId)
    }

    /**
     * Checks run in a fixed order: the service must match a cached entry with a non-empty id, then
     * a date must be set, then a time. The first check that fails shows its own alert and stops.
     * The JSON-format date and the time are sent as one string joined by a space.
     */
    override fun enrollClicked(trainerId: String) {
        val selectedService = view.servicesItem
        val selectedDate = view.dateItem
        val selectedTime = view.timeItem
        if (selectedService == null || selectedDate == null || selectedTime == null) {
            return
        }

        val service = services.find {
            it.name == selectedService.value
        }
        val serviceId = service?.id ?: ""
        if (serviceId.isEmpty()) {
            view.showAlert("", resourceProvider.getString(R.string.team_personal_appoitment_alert_msg_choose_service))
            return
        }

        if (selectedDate.value.isEmpty()) {
            view.showAlert("", resourceProvider.getString(R.string.team_personal_appoitment_alert_msg_choose_date))
            return
        }
        val date = try {
            val parseDate = DateFormatter.parse(selectedDate.value)
            parseDate?.let { DateFormatterJson.format(it) } ?: ""
        } catch (e: ParseException) {
            view.showCommonErrorMessage()
            ""
        }

        val time = selectedTime.value
        if (time.isEmpty()) {
            view.showAlert("", resourceProvider.getString(R.string.team_personal_appoitment_alert_msg_choose_time))
            return
        }
        view.showProgressBar()
        interactor.applyForPersonalLesson(serviceId, trainerId, "$date $time")
    }

    override fun trainerClicked(item: PersonalAppointmentTrainerItem) {
    }

    /**
     * Copies each trainer field by field into an item for the view.
     */
    override fun availableTrainersReceived(trainers: List<PersonalAppointmentTrainer>) {
        view.hideProgressBar()
        val items = trainers.map {
            PersonalAppointmentTrainerItem(it.name, it.trainerId, it.position, it.phone, it.photo)
        }
        view.showAvailableTrainers(items)
    }

    /**
     * Replaces the whole cache instead of appending, and hides the progress bar shown by
     * requestData.
     */
    override fun servicesReceived(services: List<Service>) {
        view.hideProgressBar()
        this.services.clear()
        this.services.addAll(services)
    }

    override fun busyTimeReceived(data: List<BusyTime>) {
    }

    override fun errorNoReasonToCreateAppointment() {
        view.hideProgressBar()
        view.showAlert("", resourceProvider.getString(R.string.team_personal_appoitment_alert_msg_need_to_buy_service))
    }

    /**
     * Reports the analytics event, then shows a message that includes the service name currently
     * selected in the view.
     */
    override fun successApplyForPersonalLesson() {
        view.hideProgressBar()
        YandexMetrica.reportEvent(MetricaEvent.USER_APPLIED_ON_PERSONAL_LESSON)
        view.showAlert("", resourceProvider.getString(R.string.team_personal_appoitment_alert_service_to_apply_with_arguments, getSelectedServiceName()))
    }

    override fun errorConflict() {
        view.hideProgressBar()
        view.showAlert("", resourceProvider.getString(R.string.team_personal_appoitment_alert_msg_not_leave_service))
    }

    override fun errorPaymentRequired() {
        view.hideProgressBar()
        view.showAlert("", resourceProvider.getString(R.string.team_personal_appoitment_alert_msg_not_enroll_to_lesson))
    }

    override fun error() {
        view.hideProgressBar()
        view.showCommonErrorMessage()
    }

    /**
     * Opens the chat for the received room, titled with the user's full name.
     */
    override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
        view.hideProgressBar()
        router.openChat(roomId, user.fullName)
    }

    /**
     * Shown when the chat room lookup finds no matching user.
     */
    override fun getChatErrorUserNotFound() {
        view.hideProgressBar()
        view.showAlert("", resourceProvider.getString(R.string.scheduled_lessons_alert_msg_not_use_app))
    }
}
