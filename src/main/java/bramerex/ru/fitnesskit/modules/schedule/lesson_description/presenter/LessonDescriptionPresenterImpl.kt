/*
 * Drives the lesson-description screen by reading the lesson from the view, querying two
 * interactors and turning their callbacks into button, slot-count and alert updates. requestData
 * starts the flow: it loads coaches from the database, fetches the record status only for an
 * authenticated user, and always requests availability. Coach lookup tries the database result
 * first and falls back to the backend. The latest availability result and enrolment status are
 * kept in fields. Those fields gate the subscribe, error and buy clicks, and they decide whether a
 * later availability result may redraw the appointment button.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter

import android.util.Log

import com.yandex.metrica.YandexMetrica

import java.text.SimpleDateFormat
import java.util.Locale

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.promotions.PromotionsSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonAvailable
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor.LessonDescriptionInteractor
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor.LessonDescriptionInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.router.LessonDescriptionRouter
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionView
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorOutput
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.changeDateFormat
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter

class LessonDescriptionPresenterImpl(
        interactor: LessonDescriptionInteractor,
        private val router: LessonDescriptionRouter,
        private val teamInteractor: TeamInteractor,
        val resourcesProvider: ResourcesProviderImpl)
    : BasePresenter<LessonDescriptionView, LessonDescriptionInteractor>(interactor),
        LessonDescriptionPresenter, LessonDescriptionInteractorOutput, TeamInteractorOutput {
    /**
     * Set by either coach callback; coachItemClicked does nothing while it is null.
     */
    private var coachData: CoachData? = null
    /**
     * Stays null until the first receivedLessonAvailable, so subscribe, error and buy clicks are
     * ignored before then.
     */
    private var lessonAvailableInfo: LessonAvailable? = null
    /**
     * Set to LessonStatus(true) after a successful enrolment, cleared on cancel, and replaced by
     * receivedLessonStatus.
     */
    var lessonStatus: LessonStatus? = null

    override fun receiveCoachesData(coaches: List<CoachData>?) {
        coachData = extractCoach(coaches)
        // Fall back to the backend when no coach was found or there is no view to update
        coachData?.let { view?.coachItemEnable(true) } ?: teamInteractor.requestTeamFromBackend()
    }

    /**
     * The backend result is final: the coach item is enabled only if a match was found, with no
     * further fallback.
     */
    override fun receiveCoachesDataFromBackend(coaches: List<CoachData>?) {
        coachData = extractCoach(coaches)
        view?.coachItemEnable(coachData != null)
    }

    /**
     * Returns the first coach whose non-empty coachId equals the view's coach id. With ids "",
     * "7", "7" and view id "7", the second element is returned. A null list, no match or a missing
     * view gives null.
     */
    private fun extractCoach(coaches: List<CoachData>?): CoachData? {
        var coachDataEx: CoachData? = null
        if (coaches != null) {
            for (coach in coaches) {
                val id: String? = coach.coachId
                if (id.isNullOrEmpty()) continue
                if (id == view?.getCoachId()) {
                    coachDataEx = coach
                    break
                }
            }
        }
        return coachDataEx
    }

    override fun coachItemClicked() {
        coachData?.let { router.openCoach(it) }
    }

    override fun applyGroupLessonSuccess() {
        // Marking the entry before availability is re-requested makes that refresh stop before the
        // button logic, so the record info stays visible.
        lessonStatus = LessonStatus(true)
        YandexMetrica.reportEvent(MetricaEvent.USER_APPLIED_ON_GROUP_LESSON)
        view?.hideProgressBar()
        view?.showAlert("", resourcesProvider.getString(R.string.schedule_lesson_descr_alert_msg_you_enroll_with_arguments, view?.getLessonData()?.name ?: ""))
        view?.showRecordInfo()
        // Re-requesting availability refreshes the slot count after enrolment.
        interactor.isLessonAvailable(view.getLessonData().appointmentId, view.getLessonData().date)
    }

    override fun error() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun lightError() {
        view?.hideProgressBar()
    }

    override fun applyError(message: String) {
        view?.hideProgressBar()
        // A blank server message falls back to the generic error.
        if (message.isNotBlank()) {
            view?.showAlert("", message)
        } else {
            view?.showCommonErrorMessage()
        }
    }

    override fun availableSlotsFinishedError() {
        view?.hideProgressBar()
        view?.showAlert("", resourcesProvider.getString(R.string.schedule_lesson_descr_alert_msg_no_places))
    }

    override fun lessonCancelled() {
        view?.hideProgressBar()
        view?.showAlert("", resourcesProvider.getString(R.string.schedule_lesson_descr_alert_msg_cancel_success))

        // Clearing the status lets the next availability result redraw the appointment button
        // instead of returning early.
        lessonStatus = null
        view?.showAppointmentButtonDisabled()
        interactor.isLessonAvailable(view.getLessonData().appointmentId, view.getLessonData().date)
    }

    override fun lessonCancelError(description: String) {
        view?.hideProgressBar()
        val errorText = if (description.isEmpty()) resourcesProvider.getString(R.string.schedule_lesson_descr_alert_msg_no_cancel_lesson) else description

        // An empty description is replaced by the default text; this flag picks the chat-capable
        // alert variant.
        if (Settings.CANCEL_GROUP_LESSON_IN_CHAT) {
            view.showLessonCancelErrorAlert(errorText)
        } else {
            view.showAlert("", errorText)
        }
    }

    override fun writeToChatClicked() {
        // Builds the chat message from the lesson name, the day-and-month date and the start time,
        // then hands it to the router.
        val lessonItem = view.getLessonData()
        val item = resourcesProvider.getString(R.string.schedule_lesson_descr_write_to_chat_to_cancel
                ,lessonItem.name
                ,prepareDate(DateFormatterJson.format(lessonItem.date))
                ,lessonItem.startTime)
        router.openChat(item)
    }

    /**
     * Parses a DateFormatterJson string and re-renders it as day of month plus full month name in
     * the Russian locale.
     */
    private fun prepareDate(dateString: String): String {
        val inputFormat = DateFormatterJson
        val outputFormat = SimpleDateFormat("dd MMMM", Locale("ru", "RU"))

        return dateString.changeDateFormat(inputFormat, outputFormat)
    }

    override fun requestData() {
        teamInteractor.requestTeamFromDB()

        // For an authenticated user, the button stays disabled until the record status arrives.
        if (User.instance.isAuthenticated()) {
            view.showAppointmentButtonDisabled()
            interactor.requestRecordStatus(view.getLessonData().appointmentId)
        } else {
            view.showAppointmentButton(LessonDescriptionSettings.ENROLL_LESSON)
        }

        interactor.isLessonAvailable(view.getLessonData().appointmentId, view.getLessonData().date)
        view.showAvailableSlotsLoadingAnimation()
    }

    /**
     * When availableSlots is -2 and the lesson's availability is 5, both checks pass.
     * showAvailableSlots is called with -2 and then with 5.
     */
    override fun receivedLessonAvailable(lessonAvailable: LessonAvailable) {
        view?.hideProgressBar()

        lessonAvailableInfo = lessonAvailable

        if (view == null) return
        val lessonData = view.getLessonData()
        if (lessonAvailable.availableSlots != -1 && lessonData.availability != -1) {
            view.showAvailableSlots(lessonAvailable.availableSlots)
        }

        if (lessonAvailable.availableSlots == -2 && lessonData.availability != -1) {
            view.showAvailableSlots(lessonData.availability)
        }

        // An enrolled user keeps the record info, so the button choice below is skipped.
        lessonStatus?.let {
           if (it.entry)
            return
        }

        with(lessonData) {
            // The button is hidden only when all three conditions hold.
            if (availability == -1 && !pay && lessonAvailable.shouldHideAppointmentButton) {
                view.hideAppointmentButton()
                return
            }
        }

        // The button choice works like this. A price above 0 with slots other than 0 shows the
        // payment button. For example, price 500 with 0 slots gives the no-slots button, and price
        // 0 with 3 slots gives the enroll button or the error message as its title.
        if (lessonAvailable.price > 0 && lessonAvailable.availableSlots != 0) {
            view.showPaymentButton(lessonAvailable.price)
        } else if (lessonAvailable.availableSlots == 0) {
            view.showAppointmentButton(LessonDescriptionSettings.NO_SLOTS_AVAILABLE)
        } else {
            val title = if (lessonAvailable.errorMessage.isNotEmpty()) lessonAvailable.errorMessage else LessonDescriptionSettings.ENROLL_LESSON
            view.showAppointmentButton(title)
        }

        // This runs after the choice, so it disables whichever button was just shown.
        if (lessonAvailable.errorCode == LessonDescriptionSettings.LESSONS_FINISHED_ERROR_CODE) {
            view.showAppointmentButtonDisabled()
        }
    }

    override fun userNotAuthorized() {
        view?.hideProgressBar()
        view?.showAppointmentButton(LessonDescriptionSettings.ENROLL_LESSON)
    }

    override fun receivedLessonStatus(lessonStatus: LessonStatus) {
        view?.hideProgressBar()
        this.lessonStatus = lessonStatus
        // The stored status is what lets receivedLessonAvailable return early for an enrolled
        // user.
        if (lessonStatus.entry) {
            view?.showRecordInfo()
        }
    }

    override fun subscribeClicked() {
        // An unauthenticated user goes to SMS login. Otherwise enrolment happens only when access
        // is true, and the full error is shown when it is false.
        if (!User.instance.isAuthenticated()) {
            router.openSmsLogin()
            return
        }

        lessonAvailableInfo?.apply {
            if (access) {
                subscribe()
            } else {
                showFullError()
            }
        }
    }

    override fun errorClicked() {
        showFullError()
    }

    /**
     * Does nothing before availability arrives; an empty full message falls back to the generic
     * error.
     */
    fun showFullError() {
        lessonAvailableInfo?.let {
            if (it.errorMessageFull.isEmpty()) {
                view.showCommonErrorMessage()
            } else {
                view.showAlert("", it.errorMessageFull)
            }
        }
    }

    fun subscribe() {
        // The progress bar is hidden again by applyGroupLessonSuccess or by one of the error
        // callbacks.
        view.showProgressBar()
        interactor.subscribe(view.getLessonData())
    }

    override fun buyClicked() {
        // The price comes from the cached availability. The coach id is the trainer's crmId, or an
        // empty string when there is no trainer.
        lessonAvailableInfo?.let {
            val lessonItems = view.getLessonData()
            val coach = lessonItems.trainer?.crmId ?: ""

            val lessonDescription = resourcesProvider.getString(R.string.schedule_lesson_descr_description_with_arguments
                    , lessonItems.dateFormatted
                    , lessonItems.startTime
                    , lessonItems.endTime
                    , lessonItems.trainer?.name ?: "")

            Log.d("lessons", "item description = $lessonDescription")

            val data = PrePaymentData(
                    OperationType.GROUP_LESSON,
                    lessonItems.name,
                    lessonDescription,
                    lessonItems.serviceId,
                    it.price,
                    coach,
                    "")
            router.openPrePayment(data)
        }
    }

    override fun cancelClicked() {
        // The outcome arrives in lessonCancelled or in lessonCancelError.
        view.showProgressBar()
        interactor.cancelLessonRecord(view.getLessonData().appointmentId)
    }

    /**
     * This is the second step of sharing. It builds the invite from the lesson name, the formatted
     * date, the start time, the club name and the share link.
     */
    override fun clubNameReceived(clubName: String) {
        val item = view.getLessonData()

        val text = resourcesProvider.getString(R.string.schedule_lesson_descr_description_invite_with_arguments,
                item.name, MonthNameAndDateFormatter.format(item.date), item.startTime, clubName, PromotionsSettings.SHARE_LINK)
        view.showShareDialog(text)
    }

    /**
     * Sharing waits for the club name; the dialog is shown only when clubNameReceived is called
     * back.
     */
    override fun shareClicked() {
        interactor.getClubName()
    }
}
