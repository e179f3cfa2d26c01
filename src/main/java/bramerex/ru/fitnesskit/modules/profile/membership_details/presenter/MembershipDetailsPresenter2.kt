/*
 * The same two actions as MembershipDetailsPresenter, declared as a separate interface.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

interface MembershipDetailsPresenter2 {
    fun requestMembershipDetails(id: String)
    fun freezeClicked()
}
