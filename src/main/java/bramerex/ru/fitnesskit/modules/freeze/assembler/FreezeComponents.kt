package bramerex.ru.fitnesskit.modules.freeze.assembler

import bramerex.ru.fitnesskit.app.dagger.AppComponent

/** The freeze screen keeps no presenter or interactor between screens, so there is nothing to clear. */
class FreezeComponents(private val appComponent: AppComponent) {

    fun clearPresenter() {
    }

    fun clearInteractor() {
    }
}
