/*
 * Handles coach screen actions: enrolling, services, calling and chat. Chat goes through the
 * chat-room interactor, which answers through the output callbacks. Each callback hides the
 * progress bar that chatClicked showed, then opens the room or shows an alert.
 */
package bramerex.ru.fitnesskit.modules.team.coach.presenter

import android.util.Log

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput
import bramerex.ru.fitnesskit.modules.team.coach.router.CoachRouter
import bramerex.ru.fitnesskit.modules.team.team.TeamSettings

class CoachPresenterImpl(private val router: CoachRouter,
                         private val chatRoomIdInteractor: ChatRoomIdInteractor,
                         val resourceProvider : ResourcesProviderImpl) : CoachPresenter(), ChatRoomIdInteractorOutput {

  override fun enrollTapped() {
    Log.d("CoachPresenter", "enroll tapped")
    // The TeamSettings flag picks the enrollment path: open a chat given text formatted with the
    // coach's name, or show a form for the coach.
    if (TeamSettings.COACH_APPOINTMENT_THROUGH_CHAT) {
      router.openChat(resourceProvider.getString(R.string.team_coach_text_with_arguments, view.coach.name))
    } else {
      router.showForm(view.coach)
    }
  }


  override fun getChatErrorUserNotFound() {
    view?.hideProgressBar()
    view?.showAlert("", resourceProvider.getString(R.string.personal_training_trainer_not_use_app));
  }

  override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
    view?.hideProgressBar()
    // trim removes the edge space left when either name part is empty, so a first name alone gives
    // no trailing space.
    router.openChat(roomId, "${user.userName} ${user.lastName}".trim())
  }

  override fun error() {
    view?.hideProgressBar()
    view?.showAlert("", resourceProvider.getString(R.string.team_coach_not_execute_this_action))
  }

  override fun servicesTapped() {
    router.showCoachServices(view.coach.coachId)
  }

  override fun chatClicked() {
    view.showProgressBar()
    chatRoomIdInteractor.requestChatRoomId(view.coach.coachId)
  }

  override fun phoneClicked() {
    // A plus is prepended to the stored phone before dialing, e.g. 12345 becomes +12345.
    view.call("+" + view.coach.phone)
  }
}
