/*
 * Freeze screen that supplies the chosen count and the membership id.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.view

import bramerex.ru.fitnesskit.base.BaseView

interface Freeze2View : BaseView {
    fun getFreezeCount(): Int
    fun getMembershipId(): String
}
