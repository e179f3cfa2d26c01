/*
 * Presenter contract of club selection: request the list, and handle a chosen club id together
 * with a returnBack flag.
 */
package bramerex.ru.fitnesskit.modules.selectclub.presenter

interface SelectClubPresenter {
    fun clubSelected(clubId: Int, returnBack: Boolean)
    fun requestClubs()
}
