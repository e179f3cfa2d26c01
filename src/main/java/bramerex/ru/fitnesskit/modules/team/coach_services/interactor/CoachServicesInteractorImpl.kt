/*
 * Serves a coach's services to the category screens. It fetches the category tree for the seller
 * in the selected club on a new thread, maps it recursively into CategoryData, and delivers it on
 * the main thread. On failure the error handler runs, and an empty category with a fixed title is
 * delivered instead, so the screen still receives a result.
 */
package bramerex.ru.fitnesskit.modules.team.coach_services.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.entity.Category
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor.CategoriesInteractor
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor.CategoriesInteractorOutput
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.network.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CoachServicesInteractorImpl(db: DB) : BaseInteractor<CategoriesInteractorOutput>(db), CategoriesInteractor {

    override fun requestGoods(sellerId: String) {
        // The selected club is read while the request is built, on the calling thread. Every
        // emitted tree is mapped and delivered separately.
        ServiceFactory.getCoachServicesApiService().getCoachServices(sellerId, db.getSelectedClub().club.id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onNext = { interactorOutput.receiveData(map(it)) },
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.receiveData(CategoryData("Услуги"))
                        })
    }

    /**
     * Recurses into child categories. Null child or product lists become empty lists, so a leaf
     * category maps to no children.
     */
    private fun map(category: Category): CategoryData = CategoryData(category.category,
            category.childCategories?.map { map(it) }.orEmpty(), category.products?.map { ProductData(it) }.orEmpty())
}
