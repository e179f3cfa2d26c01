/*
 * Builds the scheduled lessons module for a fragment. It creates the interactors on the app
 * database, along with the mapper and the router, and then joins them through the presenter. The
 * presenter becomes the output of both interactors and is linked to the view in both directions.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor.ScheduledLessonsInteractorImpl
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonsMapperImpl
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonsPresenterImpl
import bramerex.ru.fitnesskit.modules.scheduled_lessons.router.ScheduledLessonsRouterImpl
import bramerex.ru.fitnesskit.modules.scheduled_lessons.view.ScheduledLessonsFragment

class ScheduledLessonsAssembler {
    fun assemble(view: ScheduledLessonsFragment) {
        // If the fragment has no context, for example when it is not attached, nothing is built
        // and the view gets no presenter.
        view.context?.let {
            FitnessKitApp
                    .components(it)
                    .appComponent()
                    .db()
                    .let { db ->
                        val interactor = ScheduledLessonsInteractorImpl(db)
                        val roomIdInteractor = ChatRoomIdInteractorImpl(db)
                        val mapper = ScheduledLessonsMapperImpl()
                        val router = ScheduledLessonsRouterImpl(view)

                        ScheduledLessonsPresenterImpl(interactor, roomIdInteractor, router, mapper, ResourcesProviderImpl(it)).apply {
                            // Both interactors report their results to the presenter, so their
                            // outputs are set before the view is attached.
                            roomIdInteractor.output = this
                            interactor.output = this
                            setView(view)
                            view.setPresenter(this)
                        }
                    }
        }
    }
}
