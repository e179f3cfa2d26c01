/*
 * Builds the coach screen's router, the chat-room interactor over the app database, and the
 * presenter, then links them.
 */
package bramerex.ru.fitnesskit.modules.team.coach

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.team.coach.presenter.CoachPresenterImpl
import bramerex.ru.fitnesskit.modules.team.coach.router.CoachRouterImpl
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment

class CoachAssembler {
    fun assemble(view: CoachFragment) {
        // Without a context, nothing is wired and the fragment gets no presenter.
        view.context?.let { context ->
            val db  = FitnessKitApp.components(context).appComponent().db()
            val router =
                CoachRouterImpl(view.fragmentNavigator, view)
            val interactor =
                ChatRoomIdInteractorImpl(db)
            val resourceProvider = ResourcesProviderImpl(context)

            val presenter =
                CoachPresenterImpl(router, interactor, resourceProvider)



            // The links are made before the view gets its presenter, so any request the view
            // starts already has both a view and an interactor output to call back.
            presenter.setView(view)
            interactor.setOutput(presenter)
            view.setPresenter(presenter)
        }
    }
}
