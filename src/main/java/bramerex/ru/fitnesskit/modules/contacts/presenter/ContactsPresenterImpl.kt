/*
 * Builds a ClubData for each club loaded from the database, flags the currently selected one and
 * hands the list to the view; the tap handlers turn an index into a call or an address to open.
 * The database serves as this presenter's interactor. clubs and clubsData are parallel lists, so
 * an index from the view picks the same club in both.
 */
package bramerex.ru.fitnesskit.modules.contacts.presenter

import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

/**
 * Lists the clubs of the settings, the selected one flagged; switching makes another club the
 * selected one.
 */
class ContactsPresenterImpl(db: DB) : ContactsPresenter(db) {
    private var clubs: List<Club> = emptyList()
    private var clubsData: List<ClubData> = emptyList()

    /**
     * indexOfFirst gives -1 when no club is flagged, and coerceAtLeast turns that into 0; with no
     * clubs at all it still returns 0, so check clubsCount first.
     */
    override val selectedClubIndex: Int
        get() = clubsData.indexOfFirst { it.isSelectedClub }.coerceAtLeast(0)

    override val clubsCount: Int
        get() = clubsData.size

    override fun requestClubs() {
        // Each loaded club's id is compared with this to set isSelectedClub.
        val selectedId = interactor.getSelectedClubOrNull()?.club?.id
        clubs = interactor.loadClubs()
        clubsData = clubs.map { club ->
            ClubData().apply {
                name = club.name
                address = club.address
                workTime = club.workTime
                phoneNumberFormatted = club.phoneNumberFormatted
                web = club.website
                instagram = club.instagramDomain
                vk = club.vkNewsDomain
                displayText = club.displayText
                ofertaUrl = club.ofertaUrl
                latitude = club.latitude
                longitude = club.longitude
                contactsLineImage = club.contactsLineImage
                isSelectedClub = club.id == selectedId
            }
        }
        view?.updateView(clubsData)
    }

    override fun getClubData(index: Int) = clubsData[index]

    override fun callTapped(index: Int) = view.call(clubs[index].phoneNumberFormatted)

    override fun webTapped(index: Int) = view.openUrl(clubs[index].website)

    override fun instagramTapped(index: Int) = view.openUrl("https://www.instagram.com/" + clubs[index].instagramDomain)

    override fun vkTapped(index: Int) = view.openUrl("https://vk.com/" + clubs[index].vkNewsDomain)

    override fun fbTapped(index: Int) = view.openUrl("https://www.facebook.com/" + clubs[index].vkNewsDomain)

    /**
     * Stores the chosen club as the selected one, then rebuilds the list so the flags and the view
     * follow.
     */
    override fun clubSwitchClicked(index: Int) {
        interactor.persistSelectedClub(clubs[index])
        requestClubs()
    }
}
