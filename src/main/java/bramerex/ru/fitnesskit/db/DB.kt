/*
 * Wraps a Realm database for the app. It opens a Realm through a process-wide default
 * configuration, chosen by a settings flag, and then reads, writes and deletes RealmObject rows.
 * Two handles coexist: deprecatedRealm, opened when DB is constructed and used by most methods,
 * and realm, which only init and close manage and which getObjects and getObjectsFromCurrentClub
 * read. Writes run inside executeTransaction on deprecatedRealm, and exceptions thrown there go to
 * errorHandler instead of the caller. A single SelectedClub row records which Club is current.
 */
package bramerex.ru.fitnesskit.db

import android.util.Log
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmObject
import bramerex.ru.fitnesskit.app.club.Club
import bramerex.ru.fitnesskit.app.club.SelectedClub
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.fcm.FcmToken
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.UserDto
import bramerex.ru.fitnesskit.user.User

class DB(private val errorHandler: ErrorHandler) {

    /**
     * Initialised during construction, so creating a DB already replaces Realm's default
     * configuration and opens an instance.
     */
    @Deprecated("use realm instead")
    val deprecatedRealm = createRealm()
    var realm: Realm? = null

    fun getSelectedClubOrNull(): SelectedClub? =
            deprecatedRealm.where(SelectedClub::class.java).findAll().firstOrNull()

    /**
     * Unlike getSelectedClubOrNull, this throws NullPointerException when no SelectedClub row
     * exists yet.
     */
    fun getSelectedClub() = deprecatedRealm.where(SelectedClub::class.java).findFirst()!!

    /**
     * Both branches call Realm.setDefaultConfiguration with REALM_SCHEMA_VERSION, so every call
     * resets the default for the whole process. Without migrations, a stored schema that differs
     * causes the file to be deleted.
     */
    fun createRealm() =
        if (Settings.DATABASE_MIGRATIONS_NEEDED) {
            getRealmWithMigration()
        } else {
            getRealmWithoutMigration()
        }

    //TODO we shouldn't do it this way
    private fun getRealmWithMigration(): Realm {

        // Первый вызов Realm.getInstance() в приложении
        // Можно вызвать в своём Application.onCreate()
        Realm.setDefaultConfiguration(
                RealmConfiguration.Builder()
                        .schemaVersion(REALM_SCHEMA_VERSION)
                        .migration(DBMigration())
                        .build()
        )

        return Realm.getDefaultInstance()
    }

    //TODO we shouldn't do it this way
    private fun getRealmWithoutMigration(): Realm {
        // Первый вызов Realm.getInstance() в приложении
        // Можно вызвать в своём Application.onCreate()
        Realm.setDefaultConfiguration(
                RealmConfiguration.Builder()
                        .schemaVersion(REALM_SCHEMA_VERSION)
                        .deleteRealmIfMigrationNeeded()
                        .build()
        )

        return Realm.getDefaultInstance()
    }

    /**
     * Requires an existing SelectedClub row. Otherwise getSelectedClub throws inside the
     * transaction, and the error is only reported.
     */
    fun persistSelectedClub(club: Club) {
        Log.d(TAG, "persistSelectedClub")
        try {
            deprecatedRealm.executeTransaction {
                getSelectedClub().setClub(club)
            }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    /**
     * The previous handle is closed before it is replaced, so repeated init calls leave only one
     * instance open.
     */
    fun init() {
        realm?.close()
        realm = createRealm()
    }

    fun close() {
        realm?.close()
        realm = null
    }

    /**
     * Returns an empty list while realm is null, meaning before init or after close.
     */
    fun <Type : RealmObject> getObjects(clazz: Class<Type>): List<Type> {
        return realm?.let { realm ->
            realm.where(clazz).findAll()
        } ?: listOf()
    }

    /**
     * Example: if the SelectedClub row points to a club with id 7, this returns the rows of clazz
     * whose "clubId" equals 7. If there is no such row or no club, it returns an empty list. clazz
     * must have a "clubId" field.
     */
    fun <Type : RealmObject> getObjectsFromCurrentClub(clazz: Class<Type>): List<Type> {
        return realm?.let { realm ->
            val clubId = realm.where(SelectedClub::class.java).findFirst()
                ?.club?.id
            clubId?.let { realm.where(clazz).equalTo("clubId", it).findAll() } ?: listOf()
        } ?: listOf()
    }

    /**
     * Throws NullPointerException when no Club has this id.
     */
    fun findClubObject(id: Int) =
        deprecatedRealm.where(Club::class.java).equalTo("id", id).findFirst()!!

    fun <Type : RealmObject> findObject(clazz: Class<Type>, id: Int) =
        deprecatedRealm.where(clazz).equalTo("id", id).findFirst()



    /**
     * Stored clubs that are missing from the list are kept, because this method deletes nothing.
     */
    fun persistClubs(clubs: List<Club>, selectedClubId: Int) {
        Log.d(TAG, "persistClubs, selectedClubId: " + selectedClubId)
        try {
            deprecatedRealm.executeTransaction {
                it.copyToRealmOrUpdate(clubs)
                // The clubs are written first, so the lookup by id sees the rows just saved. If no
                // club has selectedClubId, setClub receives null. The SelectedClub row is made here
                // on the first run.
                (it.where(SelectedClub::class.java).findFirst() ?: it.createObject(SelectedClub::class.java))
                        .setClub(it.where(Club::class.java).equalTo("id", selectedClubId).findFirst())
            }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun loadClubs(): List<Club> {
        Log.d(TAG, "loadClubs")
        // The result is a live query tied to deprecatedRealm, ordered by name.
        return deprecatedRealm.where(Club::class.java).findAll().sort("name")
    }

    // TODO избавиться потом.
    fun loadOldClubs(): List<Club> {
        Log.d(TAG, "loadClubs")
        return deprecatedRealm.where(Club::class.java).findAll().sort("id")
    }

    @Deprecated("use getObjects instead")
    fun <Type : RealmObject> loadObjects(clazz: Class<Type>): List<Type> {
        Log.d(TAG, "loadObjects")
        return deprecatedRealm.where(clazz).findAll()
    }

    fun persistObject(obj: RealmObject) {
        Log.d(TAG, "persistObject")
        try {
            deprecatedRealm.executeTransaction { it.copyToRealmOrUpdate(obj) }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun persistObjects(objects: List<RealmObject>) {
        Log.d(TAG, "persistObjects")
        try {
            deprecatedRealm.executeTransaction { it.copyToRealmOrUpdate(objects) }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun <Type : RealmObject> allObjects(clazz: Class<Type>): List<Type> {
        Log.d(TAG, "allObjects")
        return deprecatedRealm.where(clazz).findAll()
    }

    /**
     * Three overloads exist because Realm's equalTo is typed by the value it compares.
     */
    fun <Type : RealmObject> findObjects(clazz: Class<Type>, fieldName: String, value: Boolean): List<Type> =
        deprecatedRealm.where(clazz).equalTo(fieldName, value).findAll()

    fun <Type : RealmObject> findObjects(clazz: Class<Type>, fieldName: String, value: Int): List<Type> =
        deprecatedRealm.where(clazz).equalTo(fieldName, value).findAll()

    fun <Type : RealmObject> findObjects(clazz: Class<Type>, fieldName: String, value: String): List<Type> =
        deprecatedRealm.where(clazz).equalTo(fieldName, value).findAll()

    fun persistUser() {
        // A UserDto row must already exist. With none, [0] throws before the try block, so the
        // error reaches the caller.
        val dto = loadObjects(UserDto::class.java)[0]
        try {
            deprecatedRealm.executeTransaction {
                User.instance.run {
                    // Copies the in-memory User fields onto the managed dto, which is allowed only
                    // inside this transaction.
                    dto.isAuthenticated = isAuthenticated; dto.name = name; dto.lastName = lastName; dto.gender = gender
                    dto.email = email; dto.imageURL = imageURL; dto.birthDate = birthDate
                }
                it.copyToRealmOrUpdate(dto)
            }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun fcmTokenSavedOnbackend(savedOnBackend: Boolean) {
        val tokens = loadObjects(FcmToken::class.java)
        // Updates only when exactly one token is stored. With zero or several tokens, nothing is
        // written.
        if (tokens.size == 1) {
            val token = tokens[0]
            try {
                deprecatedRealm.executeTransaction { token.savedOnBackend = savedOnBackend }
            } catch (e: Exception) {
                // The whole exception is passed here, where the other methods pass only its
                // localized message.
                errorHandler.handle(e)
            }
        }
    }

    fun deleteObjects(objects: List<RealmObject>) {
        Log.d(TAG, "deleteObjects")
        try {
            // Each object must be managed by deprecatedRealm. If deleteFromRealm throws, the error
            // is reported and the transaction's changes are cancelled.
            deprecatedRealm.executeTransaction { objects.forEach { obj -> obj.deleteFromRealm() } }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }

    fun <T : RealmObject> deleteAllObjects(clazz: Class<T>) {
        Log.d(TAG, "deleteAllObjects")
        try {
            // Removes every row of clazz, not only those tied to the selected club.
            deprecatedRealm.executeTransaction { it.delete(clazz) }
        } catch (e: Exception) {
            errorHandler.handle(e.localizedMessage)
        }
    }


    companion object {
        /**
         * Must be raised whenever the model classes change. With migrations off, that change
         * deletes stored data.
         */
        const val REALM_SCHEMA_VERSION = 14L
        var TAG = "DB"
            private set
    }
}
