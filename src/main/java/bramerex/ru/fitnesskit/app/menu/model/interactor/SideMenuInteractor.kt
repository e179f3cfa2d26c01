/*
 * Contract the side-menu presenter calls. The two requests answer later through
 * SideMenuInteractorOutput; requestClub returns the selected club directly as a Single.
 */
package bramerex.ru.fitnesskit.app.menu.model.interactor

import io.reactivex.Single
import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

abstract class SideMenuInteractor(db: DB) : BaseInteractor<SideMenuInteractorOutput>(db) {
    abstract fun requestUnreadMessages()
    abstract fun requestClientsCount()
    abstract fun requestClub(): Single<Club>
}
