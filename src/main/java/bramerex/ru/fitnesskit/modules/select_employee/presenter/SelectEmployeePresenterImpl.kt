/*
 * Drives the employee-selection screen. `requestData` shows the progress bar and asks the team
 * interactor for coaches. Both interactor callbacks, local and backend, feed one handler. It keeps
 * only the coaches the product lists, sorts them by name, maps them to list items and hides the
 * progress bar. A click on a trainer builds prepayment data from the view's product and that
 * coach, then opens prepayment through the router.
 */
package bramerex.ru.fitnesskit.modules.select_employee.presenter

import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouter
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.select_employee.view.SelectEmployeeView
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorOutput
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.ui.components.items.surgut.TrainerViewItem

class SelectEmployeePresenterImpl(
    private val view: SelectEmployeeView,
    private val mapper: SelectEmployeeUIMapper,
    private val router: ProductDescriptionRouter,
    private val interactor: TeamInteractor
) : SelectEmployeePresenter, TeamInteractorOutput {

    override fun requestData() {
        view.showProgressBar()
        interactor.requestTeam()
    }

    override fun trainerClicked(item: TrainerViewItem) {
        // Items without attached coach data do nothing on click.
        item.getEmployee()?.let {
            openPrePayment(it)
        }
    }

    private fun openPrePayment(employee: CoachData) {
        val product = view.getProduct()
        // Without a product argument on the view, the click opens nothing.
        product?.let {
            // The title joins product and coach names: product Yoga with coach Anna gives "Yoga
            // (Anna)". Price, description and id come from the product, the employee id from the
            // coach.
            router.openPrePayment(
                prePaymentData = PrePaymentData(
                    OperationType.GOODS,
                    "${it.name} (${employee.name})",
                    it.description,
                    it.id,
                    it.price,
                    employee.coachId,
                    ""
                )
            )
        }
    }

    override fun receiveCoachesData(coaches: List<CoachData>?) {
        // A null list counts as empty, so the view is still updated and the progress bar still
        // hidden.
        receivedCoachData(coaches.orEmpty())
    }

    override fun receiveCoachesDataFromBackend(coaches: List<CoachData>?) {
        receivedCoachData(coaches.orEmpty())
    }

    private fun receivedCoachData(coaches: List<CoachData>) {
        // Only the employees attached to the product, ordered by name
        val employeeIds = view.getEmployeeIds()
        // If the product lists no employee ids, every coach is dropped and the mapper gets an
        // empty list.
        val filteredCoaches = coaches
            .filter { it.coachId in employeeIds }
            .sortedBy { it.name }

        view.showTrainers(mapper.map(filteredCoaches))
        // Both callbacks end here, so each one replaces the shown list and hides the progress bar
        // again.
        view.hideProgressBar()
    }

}
