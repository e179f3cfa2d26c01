/*
 * Contacts screen contract; updateView receives the ClubData list the presenter built.
 */
package bramerex.ru.fitnesskit.modules.contacts.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface ContactsView : BaseView {
    fun updateView(clubs: List<ClubData>)
}
