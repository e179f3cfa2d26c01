/*
 * Read-only data for a trainer row: image, title and subtitle strings plus a CoachData reference
 * that may be null, exposed only through getters.
 */
package bramerex.ru.fitnesskit.ui.components.items.surgut

import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

class TrainerViewItem constructor(
        private val image: String,
        private val title: String,
        private val subtitle: String,
        private val employee: CoachData?
) {
    fun getImage()       = image
    fun getTitle()       = title
    fun getSubtitle()    = subtitle
    fun getEmployee()    = employee
}
