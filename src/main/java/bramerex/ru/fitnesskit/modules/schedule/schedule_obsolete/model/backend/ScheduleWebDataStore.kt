package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.backend

/**
 * The obsolete schedule reads the timetable kept in the DB, so it asks the backend nothing.
 */
interface ScheduleWebDataStore
