/*
 * Presents the team list. requestCoaches asks the interactor for the team. The interactor answers
 * through one of two receive methods, which store the coaches, sort them by name and redraw the
 * view. A click on an item sends the coach at that position to the router.
 */
package bramerex.ru.fitnesskit.modules.team.team.presenter

import android.view.View
import android.widget.AdapterView

import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorOutput
import bramerex.ru.fitnesskit.modules.team.team.router.TeamRouter

open class TeamPresenterImpl constructor(interactor: TeamInteractor, private val router: TeamRouter)
    : TeamPresenter(interactor), TeamInteractorOutput {

    override fun requestCoaches() {
        interactor.requestTeam()
    }

    override fun receiveCoachesData(coaches: List<CoachData>) {
        this.data = coaches
        // onItemClick looks coaches up by position, so positions refer to this name-sorted order.
        this.data.sortBy { it.name }

        // The view may be absent, in which case nothing is redrawn.
        view?.updateView()
    }

    override fun receiveCoachesDataFromBackend(coaches: List<CoachData>) {
        this.data = coaches
        this.data.sortBy { it.name }

        view?.updateView()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Position is used directly as an index into data.
        router.showCoach(data[position])
    }
}
