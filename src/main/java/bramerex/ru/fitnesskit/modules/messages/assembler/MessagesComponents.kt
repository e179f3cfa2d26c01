/*
 * Creates lazily: the first presenter request builds the interactor, then a presenter over it, and
 * registers that presenter as the interactor's output. After clearPresenter alone, the next
 * request builds a fresh presenter and re-points the kept interactor's output to it.
 */
package bramerex.ru.fitnesskit.modules.messages.assembler

import bramerex.ru.fitnesskit.app.dagger.AppComponent
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractor
import bramerex.ru.fitnesskit.modules.messages.model.interactor.MessagesInteractorImpl
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenterImpl

/**
 * Keeps one notifications presenter for the list and the detail screens until the navigator
 * clears it.
 */
class MessagesComponents(private val appComponent: AppComponent) {
    private var interactor: MessagesInteractor? = null
    private var presenter: MessagesPresenterImpl? = null

    fun presenter() = PresenterComponent()

    inner class PresenterComponent {
        // The second interactor() call returns the instance cached by the first, so output is set
        // on the presenter's own interactor.
        fun presenter(): MessagesPresenter = this@MessagesComponents.presenter ?: MessagesPresenterImpl(interactor()).also {
            this@MessagesComponents.presenter = it
            interactor().setOutput(it)
        }
    }

    private fun interactor() = interactor ?: MessagesInteractorImpl(appComponent.db()).also { interactor = it }

    fun clearPresenter() {
        presenter = null
    }

    fun clearInteractor() {
        interactor = null
    }
}
