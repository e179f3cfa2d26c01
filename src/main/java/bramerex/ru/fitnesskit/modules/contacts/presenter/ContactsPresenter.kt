/*
 * Presenter contract for the contacts screen, built on BasePresenter with the database as its
 * interactor; index arguments are positions in the club list.
 */
package bramerex.ru.fitnesskit.modules.contacts.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.contacts.view.ContactsView
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

abstract class ContactsPresenter(db: DB) : BasePresenter<ContactsView, DB>(db) {
    /**
     * Position of the selected club within that list.
     */
    abstract val selectedClubIndex: Int
    abstract val clubsCount: Int
    abstract fun requestClubs()
    abstract fun getClubData(index: Int): ClubData
    abstract fun callTapped(index: Int)
    abstract fun webTapped(index: Int)
    abstract fun instagramTapped(index: Int)
    abstract fun vkTapped(index: Int)
    abstract fun fbTapped(index: Int)
    abstract fun clubSwitchClicked(index: Int)
}
