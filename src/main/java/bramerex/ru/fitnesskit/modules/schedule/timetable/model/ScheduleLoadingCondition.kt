/*
 * Rate-limits schedule loads per club and date range by recording, in SharedPreferences, when each
 * range was last loaded. A caller asks check or checkDay before loading and calls
 * persistLastScheduleLoadingDate after a load. The clean methods drop one stored time or all of
 * them, which makes the next check pass. The stored value is the moment of saving, not the range
 * itself.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model

import android.content.Context
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.SimpleDateTimeFormatter
import bramerex.ru.fitnesskit.util.getLastOfWeek
import bramerex.ru.fitnesskit.util.getStartOfWeek
import java.text.ParseException
import java.util.Date

class ScheduleLoadingCondition(private val context: Context,
                               private val clubId: Int) {

    // Loading is allowed if there was no previous load, the stored time is in the future,
    // or at least 4 minutes have passed since the last load.
    fun check(startDate: Date, endDate: Date): Boolean {
        val date = loadLastScheduleLoadingDate(startDate, endDate)
        val now = Date()
        return if (date != null) {
            // Integer division rounds down the elapsed minutes. Loaded at 10:00:00, a check at
            // 10:03:59 gives 239999 / 60000 = 3, so it refuses. At 10:04:00 it gives 4 and allows
            // the load.
            now < date || (now.time - date.time) / 60000 >= 4
        } else {
            true
        }
    }

    /**
     * Uses the week bounds around now, so it reads the same key that persist writes for those
     * bounds.
     */
    fun checkDay(now: Date): Boolean = check(now.getStartOfWeek(), now.getLastOfWeek())

    fun persistLastScheduleLoadingDate(startDate: Date, endDate: Date) {
        with(context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit()) {
            putString(
                    getKey(startDate, endDate),
                    SimpleDateTimeFormatter.format(Date())
            )
            // apply updates memory at once and writes to disk in the background, so a check right
            // after sees the new time.
            apply()
        }
    }

    private fun getKey(startDate: Date, endDate: Date): String {
        // The key joins start date, marker, club id and end date. The marker lets
        // cleanAllLastScheduleLoadingDate find every such key, and the club id keeps clubs apart.
        return DateFormatterJson.format(startDate) + LAST_LOADING_DATE_KEY + clubId + DateFormatterJson.format(endDate)
    }

    fun loadLastScheduleLoadingDate(startDate: Date, endDate: Date): Date? {
        val str = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
                .getString(getKey(startDate, endDate), null)
        // A ParseException becomes null, and check treats null as never loaded, so a bad value
        // never blocks loading.
        return try {
            SimpleDateTimeFormatter.parse(str ?: "")
        } catch (e: ParseException) {
            null
        }
    }

    fun cleanAllLastScheduleLoadingDate() {
        with(context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)) {
            with(edit()) {
                // Only keys containing the marker are removed, so other entries in this file stay.
                // The removals are queued in the editor and take effect at apply.
                all.keys.forEach {
                    if (it.contains(LAST_LOADING_DATE_KEY)) {
                        remove(it)
                    }
                }
                apply()
            }
        }
    }

    fun cleanLastScheduleLoadingDate(startDate: Date, endDate: Date) {
        with(context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit()) {
            remove(getKey(startDate, endDate))
            apply()
        }
    }

    companion object {
        const val STORAGE_NAME = "ScheduleLoadingCondition"
        const val LAST_LOADING_DATE_KEY = "LAST_LOADING_DATE_KEY"
    }
}
