/*
 * Reads the clubs from the database, marks the currently selected one, and hands them to the
 * output as ClubData. Choosing a club persists it in the database and sets a preference flag.
 * isClubChosen reads that flag statically, without needing an interactor instance.
 */
package bramerex.ru.fitnesskit.modules.selectclub.model.interactor

import android.content.Context
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

/** Clubs come from the DB (filled from the settings); a choice is stored and remembered as made. */
class SelectClubInteractorImpl(db: DB, private val context: Context) :
    BaseInteractor<SelectClubInteractorOutput>(db), SelectClubInteractor {

    override fun selectClub(clubId: Int) {
        // The club is looked up by id before being persisted. requestClubs later compares each
        // club against this stored selection.
        db.persistSelectedClub(db.findClubObject(clubId))
        // The flag is only ever written as true, and apply saves it asynchronously.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(CLUB_CHOSEN, true).apply()
    }

    override fun requestClubs() {
        // This is null when no club has been selected yet, and in that case no entry is marked.
        val selectedId = db.getSelectedClubOrNull()?.club?.id
        interactorOutput.receiveClubs(db.loadClubs().map { club ->
            ClubData().apply {
                id = club.id
                name = club.name
                address = club.address
                workTime = club.workTime
                phoneNumberFormatted = club.phoneNumberFormatted
                displayText = club.displayText
                ofertaUrl = club.ofertaUrl
                contactsLineImage = club.contactsLineImage
                // With club 3 selected, only entries whose id is 3 get true; every other entry
                // gets false.
                isSelectedClub = club.id == selectedId
            }
        })
    }

    companion object {
        private const val PREFERENCES = "select_club"
        private const val CLUB_CHOSEN = "club_chosen"

        /**
         * Returns false until selectClub has stored the flag.
         */
        fun isClubChosen(context: Context) =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(CLUB_CHOSEN, false)
    }
}
