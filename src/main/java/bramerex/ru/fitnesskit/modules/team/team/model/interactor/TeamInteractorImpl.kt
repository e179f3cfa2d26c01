/*
 * Loads the club team in two steps. The stored coaches go to the output at once; then the backend
 * list is fetched on a new thread and converted to Realm coaches. On the main thread, that list
 * replaces everything stored before it is sent to the output. If the request fails, the error
 * handler runs and the stored coaches are sent as the backend result instead.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.team.team.model.entity.Coach
import bramerex.ru.fitnesskit.modules.team.team.model.entity.CoachDepartment
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachDepartmentData
import bramerex.ru.fitnesskit.network.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.RealmList

class TeamInteractorImpl(db: DB) : BaseInteractor<TeamInteractorOutput>(db), TeamInteractor {

    override fun requestTeam() {
        // The stored data goes out first, synchronously, and the backend answer follows later, so
        // the output is called twice.
        requestTeamFromDB()
        requestTeamFromBackend()
    }

    override fun requestTeamFromDB() {
        // Whatever is stored is sent, even an empty list.
        interactorOutput.receiveCoachesData(db.allObjects(Coach::class.java).map { map(it) })
    }

    /**
     * On success, coaches and departments are each deleted before the new list is persisted. Realm
     * does not cascade deletes, so without the second delete the old department rows would remain.
     * The freshly built objects are what gets mapped and sent, not a fresh read from the database.
     */
    override fun requestTeamFromBackend() {
        // The selected club is read here, on the calling thread, before subscribing.
        ServiceFactory.getTeamWebDataStore().getTeam(db.getSelectedClub().club.id)
                .subscribeOn(Schedulers.newThread())
                .map { coaches ->
                    coaches.map {
                        // Null strings become empty strings because the Realm fields are non-null.
                        // The description is kept as nullable text.
                        Coach(it.id ?: "", it.name ?: "", it.position ?: "", it.phone ?: "", it.email ?: "",
                                it.description, it.imageUrl ?: "", it.workingHours ?: "",
                                RealmList<CoachDepartment>().apply {
                                    // A missing department list gives an empty RealmList, and null
                                    // department fields become empty strings.
                                    it.departments.orEmpty().forEach { d -> add(CoachDepartment(d.name ?: "", d.position ?: "")) }
                                })
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.receiveCoachesDataFromBackend(db.allObjects(Coach::class.java).map { coach -> map(coach) })
                        },
                        onNext = { coaches ->
                            db.deleteAllObjects(Coach::class.java)
                            db.deleteAllObjects(CoachDepartment::class.java)
                            db.persistObjects(coaches)
                            interactorOutput.receiveCoachesDataFromBackend(coaches.map { map(it) })
                        }
                )
    }

    /**
     * Copies each field into plain CoachData and each department into CoachDepartmentData. The
     * entity's text fills the description slot.
     */
    private fun map(coach: Coach) = CoachData(coach.id, coach.name, coach.position, coach.phone, coach.email,
            coach.text, coach.imageUrl, coach.workingHours, coach.departments.map { CoachDepartmentData(it.name, it.position) })
}
