/*
 * Turns freeze requests from the membership-details presenters into fragment changes through the
 * navigator that the given view supplies. The overload taking a whole detail opens the Freeze3
 * screen with it. The overload taking an id, current freeze balance and minimum freeze count opens
 * the Freeze2 screen with those three values.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.Freeze2Fragment
import bramerex.ru.fitnesskit.modules.profile.freeze3.view.Freeze3Fragment
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

/**
 * Router, which implements navigation to next modules
 * @param fragment view of module
 */
class MembershipDetailsRouterImpl(val fragment: BaseView) : MembershipDetailsRouter {


    //=======================================================================================================
    //----------------------------METHODS----------------------------------------------------------------
    //=======================================================================================================
    override fun openFreezeModule(data: MembershipDetail) {
        fragment.getFragmentNavigator().changeFragment(Freeze3Fragment.newInstance(data))
    }
    override fun openFreezeModule(id: String, currentFreezeBalance: Int, minFreezeCount: Int) {
        fragment.getFragmentNavigator().changeFragment(
            Freeze2Fragment.newInstance(id, currentFreezeBalance, minFreezeCount)
        )
    }

}
