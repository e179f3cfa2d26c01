package bramerex.ru.fitnesskit.modules.contacts.assembler

import bramerex.ru.fitnesskit.app.dagger.AppComponent
import bramerex.ru.fitnesskit.modules.contacts.presenter.ContactsPresenter
import bramerex.ru.fitnesskit.modules.contacts.presenter.ContactsPresenterImpl

/**
 * Keeps the contacts presenter until the navigator clears it; it reads the clubs straight from
 * the database, so there is no interactor to keep.
 */
class ContactsComponents(private val appComponent: AppComponent) {
    private var presenter: ContactsPresenter? = null

    fun presenter() = PresenterComponent()

    inner class PresenterComponent {
        // Built on first request and reused until clearPresenter. The database is passed in where
        // other presenters get an interactor.
        fun presenter(): ContactsPresenter = this@ContactsComponents.presenter
            ?: ContactsPresenterImpl(appComponent.db()).also { this@ContactsComponents.presenter = it }
    }

    fun clearPresenter() {
        presenter = null
    }

    /**
     * Empty because there is no interactor to drop.
     */
    fun clearInteractor() {
    }
}
