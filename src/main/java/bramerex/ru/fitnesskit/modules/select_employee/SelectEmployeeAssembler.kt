/*
 * Wires the employee-selection screen for a fragment: it takes the database from the app
 * component, builds the UI mapper, router, team interactor and presenter, then links them both
 * ways. Calls go from view to presenter to interactor. Coach results come back from the interactor
 * to the presenter and then to the view.
 */
package bramerex.ru.fitnesskit.modules.select_employee

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouterImpl
import bramerex.ru.fitnesskit.modules.select_employee.presenter.SelectEmployeePresenterImpl
import bramerex.ru.fitnesskit.modules.select_employee.presenter.SelectEmployeeUIMapper
import bramerex.ru.fitnesskit.modules.select_employee.presenter.SelectEmployeeUIMapperImpl
import bramerex.ru.fitnesskit.modules.select_employee.view.SelectEmployeeFragment
import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouter
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorImpl

class SelectEmployeeAssembler {

    fun assemble(view: SelectEmployeeFragment) {
        val db = FitnessKitApp.components(view.context)
            .appComponent()
            .db()

        val uiMapper: SelectEmployeeUIMapper = SelectEmployeeUIMapperImpl()
        val router: ProductDescriptionRouter = ProductDescriptionRouterImpl(
            fragment = view,
            fragmentNavigator = view.fragmentNavigator
        )
        // The concrete type is kept so that `output` can be set on it below. The presenter sees
        // only the `TeamInteractor` interface.
        val interactor = TeamInteractorImpl(db)
        val teamInteractor: TeamInteractor = interactor

        val presenter = SelectEmployeePresenterImpl(
            view = view,
            mapper = uiMapper,
            router = router,
            interactor = teamInteractor
        )
        view.presenter = presenter
        // The presenter needs the interactor in its constructor, so the link back from interactor
        // to presenter can only be made afterwards, through this setter.
        interactor.output = presenter
    }

}
