/*
 * Drives the club cards screen. requestClubCards shows a progress bar and subscribes to the
 * interactor's stream. On the main thread it hides the bar and then shows either the mapped card
 * rows or a common error. Every subscription is collected in one CompositeDisposable, which
 * destroy clears. Taps on list items go to the router, which opens that card's description.
 */
package bramerex.ru.fitnesskit.modules.profile.club_cards.presenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import bramerex.ru.fitnesskit.modules.profile.club_cards.model.interactor.ClubCardsInteractor
import bramerex.ru.fitnesskit.modules.profile.club_cards.presenter.mapper.ClubCardsMapper
import bramerex.ru.fitnesskit.modules.profile.club_cards.router.ClubCardsRouter
import bramerex.ru.fitnesskit.modules.profile.club_cards.view.ClubCardsView

class ClubCardsPresenterImpl(
    private val interactor: ClubCardsInteractor,
    private val router: ClubCardsRouter,
    private val mapper: ClubCardsMapper,
    private val view: ClubCardsView
) : ClubCardsPresenter {

    /**
     * Shared by all requests; clear, unlike dispose, leaves it usable, so requests added after
     * destroy are still tracked.
     */
    private val requests = CompositeDisposable()

    override fun requestClubCards() {
        view.showProgressBar()

        interactor.requestClubCards()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    view.hideProgressBar()
                    view.showCommonErrorMessage()
                },
                onNext = {
                    view.hideProgressBar()
                    view.showCards(mapper.map(it))
                }
            )
            .addTo(requests)
    }

    /**
     * Drops a club cards request that is still running, so it no longer holds the closed screen.
     */
    override fun destroy() = requests.clear()

    /**
     * The fragment wires a click handler only on ClubCardItem rows, so clicks from it always pass
     * a ClubCardItem; any other argument makes the cast throw.
     */
    override fun clubCardClicked(any: Any) {
        router.openCardDescription(any as ClubCardItem)
    }
}
