/*
 * Presenter for a coach's personal-training booking screen. It asks the interactor for the coach's
 * services and busy times, keeps both in mutable lists, and rewrites the view's item list so the
 * time picker blocks slots according to the chosen service's duration. View actions such as
 * picking a service, picking a date, submitting or opening the chat arrive as method calls.
 * Results come back through the interactor output callbacks, and each one hides the progress bar
 * shown before the request. Submitting needs an authenticated user and a non-empty service, date
 * and time, and sends the service id with a full date and time string.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter

import com.yandex.metrica.YandexMetrica
import java.util.Calendar
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput
import bramerex.ru.fitnesskit.modules.personal_training.PersonalTrainingSettings
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractor
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractorOutput
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.DateTitleValueItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.PersonalTrainingUIItemCreator
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.ServicesTitleValueItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.TimePickerItem
import bramerex.ru.fitnesskit.modules.personal_training.router.PersonalTrainingRouter
import bramerex.ru.fitnesskit.modules.personal_training.view.PersonalTrainingView
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.model.entity.PersonalAppointmentTrainer
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter
import bramerex.ru.fitnesskit.util.TimeFormatter

class PersonalTrainingPresenterImpl(
    interactor: PersonalTrainingInteractor,
    private val chatRoomIdInteractor: ChatRoomIdInteractor,
    private val uiItemCreator: PersonalTrainingUIItemCreator,
    private val router: PersonalTrainingRouter,
    private val resourceProvider: ResourcesProviderImpl) :
    BasePresenter<PersonalTrainingView, PersonalTrainingInteractor>(interactor),
    PersonalTrainingPresenter,
    PersonalTrainingInteractorOutput,
    ChatRoomIdInteractorOutput {

    companion object {
        /**
         * Slot step in minutes; a service shorter than this leaves busy times as received, and
         * longer ones extend each busy slot backwards by the difference.
         */
        val BUSY_TIME_STEP = PersonalTrainingSettings.MINUTES_INTERVAL
    }

    /**
     * Filled only by servicesReceived; used to fill the picker and to map a selected service name
     * to its id and duration.
     */
    var services: MutableList<Service> = mutableListOf()
    /**
     * Last busy times received, kept so that choosing another service can recompute blocked slots
     * without a new request.
     */
    var busyTimes: MutableList<BusyTime> = mutableListOf()

    override fun requestData() {
        view.showProgressBar()
        interactor.requestCoachServices(view.coachId)
    }

    override fun requestCoachBusyTime(coachId: String, date: String) {
        view.showProgressBar()
        interactor.requestCoachBusyTime(view.coachId, date)
    }

    override fun servicesPickerClicked() {
        view.showServicesPicker(services)
    }

    /**
     * Stores the chosen name in the first services item and redraws. If the screen has a time
     * picker, it then recomputes blocked slots, because their starts depend on the selected
     * service's duration.
     */
    override fun serviceSelected(service: String) {
        val newData = view.data
        val item = newData
            .filterIsInstance<ServicesTitleValueItem>()
            .firstOrNull()

        item?.let {
            it.value = service
            view.showInfo(newData)
        }

        val timePickerItem = newData
            .filterIsInstance<TimePickerItem>()
            .firstOrNull()

        timePickerItem?.let {
            updateBusyTimes(busyTimes)
        }
    }

    override fun dateClicked() {
        view.showDatePicker()
    }

    override fun timeClicked() {
    }

    override fun submitClicked() {
        if (!User.instance.isAuthenticated) {
            router.openSmsLogin()
            return
        }
        // Destructures a three-element list of strings, so all three values are read from the view
        // before any check runs.
        val (selectedService, selectedDate, selectedTime) = listOf(
            getSelectedService(),
            getSelectedDate(),
            view.selectedTime
        )
        if (selectedService.isEmpty() || selectedDate.isEmpty() || selectedTime.isEmpty()) {
            view.showAlert("", resourceProvider.getString(R.string.personal_training_alert_message_fill_all_fields))
            return
        }
        view.showProgressBar()
        // Maps the displayed service name back to its id; if no service matches, an empty id is
        // sent.
        val serviceId = services
            .firstOrNull { it.name == selectedService }?.id ?: ""
        val coachId = view.coachId
        val calendar = Calendar.getInstance()
        calendar.time = MonthNameAndDateFormatter.parse(selectedDate)
        // The displayed date has no year, so the current year is forced in; a day earlier than
        // today belongs to the next year.
        val today = Calendar.getInstance()
        calendar[Calendar.YEAR] = today[Calendar.YEAR]
        // Example: if today is 10 March and the picked date is 5 January, day 5 is less than day
        // 69, so the request goes out for 5 January of next year.
        if (calendar[Calendar.DAY_OF_YEAR] < today[Calendar.DAY_OF_YEAR]) {
            calendar.add(Calendar.YEAR, 1)
        }
        // The request date is the formatter's date text, a space, and the time string exactly as
        // the view returned it.
        val date = DateFormatterJson.format(calendar.time) + " " + selectedTime
        interactor.applyForPersonalLesson(serviceId, coachId, date)
    }

    private fun getSelectedDate(): String {
        return view
            .data
            .filterIsInstance<DateTitleValueItem>()
            .firstOrNull()
            ?.value
            ?: ""
    }

    private fun getSelectedService(): String {
        return view
            .data
            .filterIsInstance<ServicesTitleValueItem>()
            .firstOrNull()
            ?.value
            ?: ""
    }

    override fun navigateToChatClicked() {
        view.showProgressBar()
        chatRoomIdInteractor.requestChatRoomId(view.coachId)
    }

    override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
        view?.hideProgressBar()
        // Joins first and last name with a space; trim drops the extra space when either part is
        // empty.
        router.openChat(roomId, "${user.userName} ${user.lastName}".trim())
    }

    override fun servicesReceived(services: List<Service>) {
        // Replaces the whole list so servicesPickerClicked and duration lookups see only the latest
        // response.
        this.services.clear()
        this.services.addAll(services)
        // The view's item list is rebuilt from the new services before the progress bar is hidden.
        view?.showInfo(uiItemCreator.create(services))
        view?.hideProgressBar()
    }

    override fun availableTrainersReceived(trainers: List<PersonalAppointmentTrainer>) {
    }

    override fun busyTimeReceived(data: List<BusyTime>) {
        busyTimes.clear()
        busyTimes.addAll(data)
        updateBusyTimes(data)
    }

    /**
     * Puts the prepared busy times into the first time picker item, if there is one, and re-shows
     * the whole list. An empty list is shown when the view is null.
     */
    fun updateBusyTimes(data: List<BusyTime>) {
        val newData = view?.data
        val item = newData
            ?.filterIsInstance<TimePickerItem>()
            ?.firstOrNull()
        item?.let { it.busyTimes = prepareBusyTimes(data) }

        view?.showInfo(newData ?: listOf())
        view?.hideProgressBar()
    }

    /**
     * Moves each busy slot's start earlier by the service duration minus the step, so a session
     * starting before the slot cannot run into it. For example, with a hypothetical step of 30 and
     * a duration of 90, a 10:00 start becomes 09:00. The slots are copied first, so the stored
     * busyTimes keep their original starts.
     */
    private fun extendBusyTimeFromStart(minutes: Int, list: List<BusyTime>): List<BusyTime> {
        val timeDiff = minutes - BUSY_TIME_STEP
        val newList = list.map { it.copy() }.toMutableList()
        newList.forEach { time ->
            val date = TimeFormatter.parse(time.startTime)
            val calendar = Calendar.getInstance()
            // Entries whose start time fails to parse are left unchanged.
            date?.let {
                calendar.time = it
                val day = calendar[Calendar.DATE]
                calendar.add(Calendar.MINUTE, -timeDiff)
                //если день не изменился то
                if (day == calendar[Calendar.DATE]) {
                    time.startTime = TimeFormatter.format(calendar.time)
                }
            }
        }
        return newList
    }

    /**
     * Returns the slots unchanged when no service matches the selected name, or when its duration
     * is shorter than the step; otherwise it returns shifted copies.
     */
    private fun prepareBusyTimes(data: List<BusyTime>): List<BusyTime> {
        val selectedServiceName = getSelectedServiceName()
        val serviceDuration = services
            .firstOrNull { it.name == selectedServiceName }
            ?.duration
        val newList = data.toMutableList()

        serviceDuration?.let {
            if (it < BUSY_TIME_STEP) return newList.toList()
            return extendBusyTimeFromStart(it, newList)
        }
        return newList.toList()
    }

    private fun getSelectedServiceName(): String {
        return view
            .data
            .filterIsInstance<ServicesTitleValueItem>()
            .firstOrNull()
            ?.value
            ?: ""
    }

    /**
     * The error callbacks below each hide the progress bar shown for the request and show an alert
     * with an empty title and a message from string resources.
     */
    override fun errorConflict() {
        view?.hideProgressBar()
        view?.showAlert("", resourceProvider.getString(R.string.personal_training_alert_message_failed_to_leave_request))
    }

    override fun errorNoReasonToCreateAppointment() {
        view?.hideProgressBar()
        view.showAlert("", resourceProvider.getString(R.string.personal_training_alert_message_need_to_buy_service))
    }

    override fun successApplyForPersonalLesson() {
        YandexMetrica.reportEvent(MetricaEvent.USER_APPLIED_ON_PERSONAL_LESSON)
        view?.hideProgressBar()
        // The service name is read from the view when the response arrives and is inserted into
        // the confirmation message.
        view?.showAlert("", resourceProvider.getString(R.string.personal_training_alert_message_app_accepted_with_argument, getSelectedServiceName()))
    }

    override fun error() {
        view?.hideProgressBar()
        view?.showAlert("", resourceProvider.getString(R.string.personal_training_alert_message_vot_execute_this_action))
    }

    override fun errorPaymentRequired() {
        view?.hideProgressBar()
        view?.showAlert("", resourceProvider.getString(R.string.personal_training_alert_message__not_enroll_to_workout))
    }

    override fun getChatErrorUserNotFound() {
        view?.hideProgressBar()
        view?.showAlert("", resourceProvider.getString(R.string.personal_training_trainer_not_use_app))
    }
}
