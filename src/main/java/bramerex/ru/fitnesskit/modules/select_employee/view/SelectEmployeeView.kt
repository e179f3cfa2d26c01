/*
 * Screen contract for the presenter: render mapped items and supply the product and its allowed
 * employee ids.
 */
package bramerex.ru.fitnesskit.modules.select_employee.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData

interface SelectEmployeeView : BaseView {

    fun showTrainers(data: List<Any>)

    fun getEmployeeIds(): List<String>

    fun getProduct(): ProductData?

}
