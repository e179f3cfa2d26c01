/*
 * Wires the chat module for a fragment: it builds the interactor from the app's database and user
 * manager, and the presenter with a resources provider. It then links presenter, router,
 * interactor output and fragment together, and must run while the fragment is attached because
 * requireContext throws otherwise.
 */
package bramerex.ru.fitnesskit.modules.chat.chat

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.chat.chat.model.interactor.ChatInteractorImpl
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatPresenterImpl
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment

class ChatAssembler {

    fun assemble(view: ChatFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val manager = FitnessKitApp.components(view.context).appComponent().userManager()
        val interactor = ChatInteractorImpl(db, manager)
        val resources = ResourcesProviderImpl(view.requireContext())
        val presenter = ChatPresenterImpl(interactor, resources)
        presenter.view = view
        presenter.router = BaseRouterImpl(view.getFragmentNavigator())
        interactor.setOutput(presenter)
        view.presenter = presenter
    }
}
