/*
 * News interactor contract; loadNewPosts answers through the VKInteractorOutput set on the base
 * interactor.
 */
package bramerex.ru.fitnesskit.modules.news.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

abstract class VKInteractor(db: DB) : BaseInteractor<VKInteractorOutput>(db) {
    abstract fun loadNewPosts()
}
