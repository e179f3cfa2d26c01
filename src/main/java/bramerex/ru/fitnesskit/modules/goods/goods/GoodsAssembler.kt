/*
 * Wires the two goods screens. Each method builds a presenter over a new GoodsInteractor bound to
 * the app component's database, then stores it on the fragment passed in.
 */
package bramerex.ru.fitnesskit.modules.goods.goods

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsInteractor
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsCategoriesPresenter
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsPresenter
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsCategoriesFragment
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsFragment

class GoodsAssembler {
    /**
     * Needs the fragment attached, since requireContext throws otherwise; each call replaces any
     * presenter the fragment held.
     */
    fun assemble(view: GoodsCategoriesFragment) {
        view.presenter = GoodsCategoriesPresenter(GoodsInteractor(FitnessKitApp.components(view.requireContext()).appComponent().db()), view)
    }

    fun assembleProducts(view: GoodsFragment) {
        view.presenter = GoodsPresenter(GoodsInteractor(FitnessKitApp.components(view.requireContext()).appComponent().db()), view)
    }
}
