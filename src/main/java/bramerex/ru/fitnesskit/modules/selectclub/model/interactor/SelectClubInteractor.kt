/*
 * Model contract of club selection: load the club list, and store a chosen club by its id.
 */
package bramerex.ru.fitnesskit.modules.selectclub.model.interactor

interface SelectClubInteractor {
    fun selectClub(clubId: Int)
    fun requestClubs()
}
