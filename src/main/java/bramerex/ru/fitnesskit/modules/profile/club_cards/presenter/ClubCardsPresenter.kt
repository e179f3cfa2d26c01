package bramerex.ru.fitnesskit.modules.profile.club_cards.presenter

/**
 * Contract for the club cards list presenter: load the cards, react to a clicked item, and release
 * on destroy.
 */
interface ClubCardsPresenter {
    fun requestClubCards()
    fun clubCardClicked(any: Any)
    fun destroy()
}
