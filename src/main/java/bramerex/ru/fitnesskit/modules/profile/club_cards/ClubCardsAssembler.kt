/*
 * Builds the club cards screen's objects for a given fragment and hands the resulting presenter to
 * it. The database comes from the application component, reached through the fragment's context.
 * The interactor is built from that database and a mapper, and the router is bound to the
 * fragment. The presenter joins the interactor, the router, a second mapper and the fragment as
 * its view.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor.ClubCardsInteractor
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor.ClubCardsInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor.mapper.MembershipDtoMapperImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.ClubCardsPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.mapper.ClubCardsMapperImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.router.ClubCardsRouter
import bramerex.ru.fitnesskit.modules.profile.club_cards.router.ClubCardsRouterImpl
import bramerex.ru.fitnesskit.modules.profile.club_cards.view.ClubCardsFragment

class ClubCardsAssembler {

    fun assemble(view: ClubCardsFragment) {

        val appComponent = FitnessKitApp.components(view.context).appComponent()
        val db: DB = appComponent.db()


        val interactor: ClubCardsInteractor = ClubCardsInteractorImpl(db, MembershipDtoMapperImpl())
        val router: ClubCardsRouter = ClubCardsRouterImpl(view)
        val presenter = ClubCardsPresenterImpl(interactor, router, ClubCardsMapperImpl(), view)

        view.setPresenter(presenter)
    }
}
