/*
 * Creates the form presenter and interactor on first use and keeps them until cleared; when it
 * creates the presenter it sets the interactor's output to it.
 */
package bramerex.ru.fitnesskit.modules.form.assembler

import bramerex.ru.fitnesskit.app.dagger.AppComponent
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractorImpl
import bramerex.ru.fitnesskit.modules.form.presenter.FormPresenter
import bramerex.ru.fitnesskit.modules.form.presenter.FormPresenterImpl

/**
 * Keeps the form presenter and interactor until the navigator clears them.
 */
class FormComponents(private val appComponent: AppComponent) {
    private var interactor: FormInteractorImpl? = null
    private var presenter: FormPresenterImpl? = null

    fun presenter() = PresenterComponent()

    inner class PresenterComponent {
        fun presenter(): FormPresenter = this@FormComponents.presenter ?: FormPresenterImpl(interactor()).also {
            this@FormComponents.presenter = it
            interactor().output = it
        }
    }

    /**
     * Returns the cached interactor, or a new one over the app database that then stays cached.
     */
    private fun interactor() = interactor ?: FormInteractorImpl(appComponent.db()).also { interactor = it }

    fun clearPresenter() {
        presenter = null
    }

    /**
     * A cached presenter keeps its old interactor, so clear both to start fresh.
     */
    fun clearInteractor() {
        interactor = null
    }
}
