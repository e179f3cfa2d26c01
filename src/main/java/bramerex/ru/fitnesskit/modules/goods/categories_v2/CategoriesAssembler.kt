/*
 * Wires one categories screen: it builds the interactor on the app-level database, plus a mapper,
 * a router and a resources provider, and gives them to a presenter. It then links the presenter,
 * the interactor's output and the fragment to one another.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.ResourcesProviderImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor.CategoriesInteractorImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoriesPresenterImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoriesProductsMapperImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.router.CategoriesRouterImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesFragment

class CategoriesAssembler {

  fun assemble(view: CategoriesFragment) {

    val db = FitnessKitApp
      .components(view.context)
      .appComponent()
      .db()

    val interactor = CategoriesInteractorImpl(db)
    val mapper = CategoriesProductsMapperImpl()
    val router = CategoriesRouterImpl(view)
    val resourcesProvider = ResourcesProviderImpl(view.requireContext())
    val presenter = CategoriesPresenterImpl(interactor, mapper, router, resourcesProvider)

    // The presenter calls into its view, and the interactor reports results to its output, so both
    // links are set here before the fragment gets its presenter.
    presenter.setView(view)
    interactor.setOutput(presenter)
    view.setPresenter(presenter)
  }
}
