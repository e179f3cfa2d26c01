/*
 * Creates lazily: the first presenter request builds the interactor and a VKPresenterImpl over it,
 * then sets that presenter as the interactor's output. Later requests reuse both.
 */
package bramerex.ru.fitnesskit.modules.news.assembler

import bramerex.ru.fitnesskit.app.dagger.AppComponent
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractorImpl
import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenter
import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenterImpl

/**
 * Keeps the news presenter and interactor until the navigator clears them.
 */
class VKComponents(private val appComponent: AppComponent) {
    private var interactor: VKInteractor? = null
    private var presenter: VKPresenterImpl? = null

    /**
     * Each call returns a new wrapper, but all wrappers share this object's cached fields.
     */
    fun presenter() = PresenterComponent()

    inner class PresenterComponent {
        fun presenter(): VKPresenter = this@VKComponents.presenter ?: VKPresenterImpl(interactor()).also {
            this@VKComponents.presenter = it
            interactor().setOutput(it)
        }
    }

    private fun interactor() = interactor ?: VKInteractorImpl(appComponent.db()).also { interactor = it }

    fun clearPresenter() {
        // Dropping the presenter drops its loaded posts too; the next presenter starts empty.
        presenter = null
    }

    fun clearInteractor() {
        interactor = null
    }
}
