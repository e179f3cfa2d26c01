/*
 * Builds the training history module from the app's database and connects its interactor,
 * presenter and view.
 */
package bramerex.ru.fitnesskit.modules.training_history

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.training_history.model.interactor.TrainingHistoryInteractorImpl
import bramerex.ru.fitnesskit.modules.training_history.presenter.TrainingHistoryPresenterImpl
import bramerex.ru.fitnesskit.modules.training_history.view.TrainingHistoryFragment

class TrainingHistoryAssembler {

    fun assemble(view: TrainingHistoryFragment) {
        val db = FitnessKitApp.components(view.requireContext()).appComponent().db()
        val interactor = TrainingHistoryInteractorImpl(db)
        val presenter = TrainingHistoryPresenterImpl(interactor)
        // Only the interactor receives its dependency through the constructor. The output, the
        // presenter's view and the view's presenter are all set here as properties.
        interactor.output = presenter
        presenter.view = view
        view.presenter = presenter
    }
}
