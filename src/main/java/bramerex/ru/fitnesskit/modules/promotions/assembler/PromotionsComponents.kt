/*
 * Lazily builds and caches one promotions interactor and presenter for each instance, so every
 * presenter() call returns the same object until clearPresenter runs. The presenter gets the
 * cached interactor and a private "promotions" preferences file, and becomes that interactor's
 * output immediately. The clear methods only drop references, so the next call builds fresh
 * objects.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler

import android.content.Context
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.dagger.AppComponent
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractorImpl
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenter
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionsPresenterImpl

/**
 * Keeps the promotions presenter and interactor until the navigator clears them.
 */
class PromotionsComponents(private val appComponent: AppComponent) {
    private var interactor: PromotionsInteractorImpl? = null
    private var presenter: PromotionsPresenterImpl? = null

    fun presenter() = PresenterComponent()

    inner class PresenterComponent {
        // interactor() is called twice here, and the cache makes both calls return the same
        // object, so the presenter listens to the interactor it was built with.
        fun presenter(): PromotionsPresenter = this@PromotionsComponents.presenter ?: PromotionsPresenterImpl(
            interactor(),
            FitnessKitApp.getAppContext().getSharedPreferences("promotions", Context.MODE_PRIVATE)
        ).also {
            this@PromotionsComponents.presenter = it
            interactor().setOutput(it)
        }
    }

    private fun interactor() = interactor ?: PromotionsInteractorImpl(appComponent.db()).also { interactor = it }

    /**
     * If the interactor is kept, the next presenter() call sets the new presenter as that kept
     * interactor's output.
     */
    fun clearPresenter() {
        presenter = null
    }

    fun clearInteractor() {
        interactor = null
    }
}
