/*
 * Connects the club list screen to its interactor: requestClubs asks the interactor, which answers
 * through receiveClubs, where the mapper turns club data into view items. A selection is saved
 * through the interactor before navigating.
 */
package bramerex.ru.fitnesskit.modules.selectclub.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.selectclub.model.interactor.SelectClubInteractor
import bramerex.ru.fitnesskit.modules.selectclub.model.interactor.SelectClubInteractorOutput
import bramerex.ru.fitnesskit.modules.selectclub.router.SelectClubRouter
import bramerex.ru.fitnesskit.modules.selectclub.view.SelectClubView

class SelectClubPresenterImpl(view: SelectClubView,
                              interactor: SelectClubInteractor,
                              private val router: SelectClubRouter,
                              private val mapper: SelectClubUIMapper)
  : BasePresenter<SelectClubView, SelectClubInteractor>(view, interactor), SelectClubPresenter,
    SelectClubInteractorOutput {

  override fun clubSelected(clubId: Int, returnBack: Boolean) {
    interactor.selectClub(clubId)
    // With returnBack the view just goes back; otherwise the main app opens and this screen
    // finishes, so pressing back does not return to it.
    if (returnBack) {
      view.back()
    } else {
      router.openMainApp()
      view.finish()
    }
  }

  override fun requestClubs() {
    interactor.requestClubs()
  }

  override fun receiveClubs(clubs: List<ClubData>) {
    view?.showClubs(mapper.map(clubs))
  }

}
