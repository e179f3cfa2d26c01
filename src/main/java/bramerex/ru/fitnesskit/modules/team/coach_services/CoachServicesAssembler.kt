/*
 * Builds the coach services screen. It gets the app-wide database through the fragment's context
 * and creates the coach services interactor over it. It then reuses the categories presenter,
 * mapper and router.
 */
package bramerex.ru.fitnesskit.modules.team.coach_services

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoriesPresenterImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoriesProductsMapperImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.router.CategoriesRouterImpl
import bramerex.ru.fitnesskit.modules.team.coach_services.interactor.CoachServicesInteractorImpl
import bramerex.ru.fitnesskit.modules.team.coach_services.view.CoachServicesFragment

class CoachServicesAssembler {

	fun assemble(view: CoachServicesFragment) {
		val db = FitnessKitApp.components(view.context).appComponent().db()

		val interactor = CoachServicesInteractorImpl(db)
		val mapper = CategoriesProductsMapperImpl()
		val router = CategoriesRouterImpl(view)
		val resourcesProvider = ResourcesProviderImpl(view.requireContext())

		// apply sets the fragment as the presenter's view and registers the presenter as the
		// interactor's output, so results flow back to it; also then hands the finished presenter
		// to the fragment.
		CategoriesPresenterImpl(interactor, mapper, router, resourcesProvider)
			.apply { setView(view); interactor.setOutput(this) }
			.also { view.setPresenter(it) }
	}
}
