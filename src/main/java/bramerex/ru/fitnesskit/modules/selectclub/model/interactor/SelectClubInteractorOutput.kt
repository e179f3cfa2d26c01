/*
 * Callback through which the club interactor delivers the mapped club list.
 */
package bramerex.ru.fitnesskit.modules.selectclub.model.interactor

import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface SelectClubInteractorOutput {
    fun receiveClubs(clubs: List<ClubData>)
}
