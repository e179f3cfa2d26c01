/*
 * Screen side of the client search, which receives the rows to display.
 */
package bramerex.ru.fitnesskit.modules.search_client.view

import bramerex.ru.fitnesskit.base.BaseView

interface SearchClientView : BaseView {

    fun showFoundClientsData(data: List<Any>)
}
