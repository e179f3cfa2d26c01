/*
 * Drives the scheduled-lessons screen: view events are forwarded to the lessons interactor, the
 * chat-room interactor or the router, and the interactor callbacks update the view. The progress
 * bar is shown before loading lessons or before cancelling a not-yet-approved appointment, and it
 * is hidden in the matching success or error callback. After a successful cancel the list is
 * requested again, so the screen reloads through requestLessons and receiveLessons, where the
 * mapper turns the data into rows.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor.ScheduledLessonsInteractor
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor.ScheduledLessonsInteractorOutput
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem
import bramerex.ru.fitnesskit.modules.scheduled_lessons.router.ScheduledLessonsRouter
import bramerex.ru.fitnesskit.modules.scheduled_lessons.view.ScheduledLessonsView

class ScheduledLessonsPresenterImpl(interactor: ScheduledLessonsInteractor,
                                    private val chatRoomIdInteractor: ChatRoomIdInteractor,
                                    private val router: ScheduledLessonsRouter,
                                    private val mapper: ScheduledLessonsMapper,
                                    val resourcesProvider: ResourcesProviderImpl)
    : BasePresenter<ScheduledLessonsView, ScheduledLessonsInteractor>(interactor),
        ScheduledLessonsPresenter, ScheduledLessonsInteractorOutput, ChatRoomIdInteractorOutput {

    /**
     * The chat title is the first and last name joined by a space and trimmed, so an empty last
     * name gives just the first name with no trailing space.
     */
    override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
        view?.hideProgressBar()
        router.openChat(roomId, "${user.userName} ${user.lastName}".trim())
    }

    /**
     * Shared failure callback: it hides the progress bar and shows the generic error message.
     */
    override fun error() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    /**
     * Reached when the trainer has no chat account; the alert has an empty title and only a
     * message taken from resources.
     */
    override fun getChatErrorUserNotFound() {
        view?.hideProgressBar()
        view?.showAlert(
            "",
            resourcesProvider.getString(R.string.scheduled_lessons_alert_msg_not_use_app)
        )
    }

    /**
     * The result comes back through receiveLessons or error, and both of them hide the progress
     * bar.
     */
    override fun requestLessons() {
        view.showProgressBar()
        interactor.requestLessons()
    }

    override fun historyClicked() {
        router.openHistory()
    }

    /**
     * Reloading after a cancel shows the progress bar again and replaces the whole list.
     */
    override fun cancelSuccess() {
        requestLessons()
    }

    override fun cancelError() {
        view?.hideProgressBar()
        view?.showAlert(
            "",
            resourcesProvider.getString(R.string.scheduled_lessons_alert_msg_lesson_not_cancel)
        )
    }

    /**
     * The mapped list holds both personal and group rows, even though the view method is named for
     * personal lessons.
     */
    override fun receiveLessons(lessons: List<ScheduledLessonData>) {
        view?.hideProgressBar()
        view?.showPersonalLessons(mapper.map(lessons))
    }

    override fun phoneClicked(phone: String) {
        // An empty phone shows an alert instead of dialing; otherwise a plus sign is prepended, so
        // digits d become the number +d.
        if (phone.isEmpty()) {
            view.showAlert(
                "",
                resourcesProvider.getString(R.string.scheduled_lessons_alert_msg_trainer_is_not_listed_app)
            )
            return
        }
        view.call("+$phone")
    }

    /**
     * The outcome arrives through getChatRoomSuccess, getChatErrorUserNotFound or error.
     */
    override fun chatClicked(crmId: String) {
        chatRoomIdInteractor.requestChatRoomId(crmId)
    }

    /**
     * isApproved picks which interactor request is sent; only the not-approved branch shows the
     * progress bar before the call.
     */
    override fun cancelClicked(appointmentId: String, isApproved: Boolean) {
        if (isApproved) {
            interactor.cancelAppointment(appointmentId)
        } else {
            view.showProgressBar()
            interactor.cancelNotApprovedAppointment(appointmentId)
        }
    }

    override fun groupLessonClicked(groupLessonItem: GroupLessonItem) {
        // Trainer fields come straight from the item; fullName is joined and trimmed the same way
        // as the chat title, and descriptionText is left empty.
        val trainer = TrainerData(
                crmId = groupLessonItem.userCrmId,
                fullName = "${groupLessonItem.userName} ${groupLessonItem.userLastName}".trim(),
                name = groupLessonItem.userName,
                lastName = groupLessonItem.userLastName,
                position = groupLessonItem.position,
                imageUrl = groupLessonItem.userImage,
                descriptionText = ""
        )
        // The rest of the lesson data is copied from the item, while pay, serviceId and tabId are
        // fixed to false, an empty string and 0.
        val timeTableLessonData = TimeTableLessonData(
                name = groupLessonItem.lessonName,
                startTime = groupLessonItem.startTime,
                endTime = groupLessonItem.endTime,
                place = groupLessonItem.place,
                description = groupLessonItem.description,
                dateFormatted = groupLessonItem.dateFormatted,
                date = groupLessonItem.date,
                trainer = trainer,
                color = groupLessonItem.color,
                pay = false,
                availability = groupLessonItem.availability,
                serviceId = "",
                appointmentId = groupLessonItem.appointmentId,
                tabId = 0
        )

        router.openLessonDescription(timeTableLessonData)
    }
}
