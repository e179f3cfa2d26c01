package bramerex.ru.fitnesskit.modules.schedule.timetable.model.db

import io.realm.RealmObject
import bramerex.ru.fitnesskit.db.DB
import java.util.Date

/**
 * TimeTableDB.kt
 * Класс для взаимодействия с базой данных. Сохранение, загрузка, и удаление данных
 */
@Deprecated("")
class TimeTableDB(val db: DB) {

    /**
     * Метод для загрузки тренировок из RealmDB
     * @param startDate - стартовая дата отображаемого периода
     * @param endDate - конечная дата отображаемого периода
     * @param selectedClubId - id выбранного в данный момент клуба
     * @return - возвращает список отфильтрованных тренировок
     */
    fun loadTimeTable(startDate: Date, endDate: Date, selectedClubId: Int): List<TimeTableLessonModel> {
        // The date filter uses between, so lessons falling exactly on startDate or endDate are
        // included; the result is the live Realm result list.
        return db.deprecatedRealm.where(TimeTableLessonModel::class.java)
                .equalTo("clubId", selectedClubId)
                .between("date", startDate, endDate)
                .findAll()
    }

    /**
     * Same query as the overload above, but the club id comes from the club currently selected in
     * DB instead of a parameter.
     */
    fun loadTimeTable(startDate: Date, endDate: Date): List<TimeTableLessonModel> {
        val selectedClubId = db.getSelectedClub().club.id
        return db.deprecatedRealm.where(TimeTableLessonModel::class.java)
                .equalTo("clubId", selectedClubId)
                .between("date", startDate, endDate)
                .findAll()
    }

    /**
     * Only the tabs of the given club are returned.
     */
    fun loadTabs(selectedClubId: Int): List<TabModel> {
        return db.deprecatedRealm.where(TabModel::class.java)
                .equalTo("clubId", selectedClubId)
                .findAll()
    }

    /**
     * Trainers are not filtered by club; every stored trainer is returned.
     */
    fun loadTrainers(): List<TimeTableTrainerModel> {
        return db.deprecatedRealm.where(TimeTableTrainerModel::class.java)
                .findAll()
    }


    /**
     * Метод для удаления данных из RealmDB
     * @param objects - список, который нужно удалить
     */
    fun deleteObjects(objects: List<RealmObject>) {
        // Deletion is delegated to DB, which decides how the Realm transaction is run.
        db.deleteObjects(objects)
    }

    /**
     * Метод для сохранения данных в RealmDB
     * @param objects - список, который нужно сохранить
     */
    fun persistObjects(objects: List<RealmObject>) {
        db.persistObjects(objects)
    }
}
