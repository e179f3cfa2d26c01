/*
 * Category screen reused to show one coach's services. Only the presenter wiring differs, and the
 * seller id travels in the fragment arguments.
 */
package bramerex.ru.fitnesskit.modules.team.coach_services.view

import android.os.Bundle
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesFragment
import bramerex.ru.fitnesskit.modules.team.coach_services.CoachServicesAssembler

class CoachServicesFragment : CategoriesFragment() {

    override fun initPresenter() {
        CoachServicesAssembler().assemble(this)
    }

    companion object {
        /**
         * The id is stored under the base screen's seller argument key, so it is kept in the
         * arguments when the fragment is recreated.
         */
        fun newInstance(sellerId: String) = CoachServicesFragment().apply {
            arguments = Bundle().apply { putString(SELLER_ID_ARGUMENT, sellerId) }
        }
    }
}
