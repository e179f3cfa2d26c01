/*
 * Wraps the app's Resources so that chosen color entries are answered from settings objects
 * instead of the resource tables. The wrapper reuses the original's assets, display metrics and
 * configuration, resolves each requested id to its entry name, returns a settings value for known
 * names and falls back to the normal lookup for the rest. Every returned color is logged.
 */
package bramerex.ru.fitnesskit.base

import android.content.res.Resources
import android.os.Build
import android.util.Log

import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.modules.chat.ChatSettings
import bramerex.ru.fitnesskit.modules.messages.MessageSettings
import bramerex.ru.fitnesskit.modules.profile.account.AccountSettings
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings

class Res(original: Resources) : Resources(original.assets, original.displayMetrics, original.configuration) {

    /**
     * Routes the one-argument form through the themed overload so both paths apply the same
     * overrides.
     */
    override fun getColor(id: Int): Int {
        return getColor(id, null)
    }

    private fun logColor(id: Int, color: Int) {
        Log.d("Overrided color", "${getResourceEntryName(id)} ${Integer.toHexString(color)}")
    }

    @Suppress("DEPRECATION")
    override fun getColor(id: Int, theme: Theme?): Int {
        // Matching is by entry name, not id, so any color named colorPrimary resolves to
        // Settings.COLOR_PRIMARY whatever its XML value; getResourceEntryName throws
        // Resources.NotFoundException for an unknown id.
        val colorToReturn = when (getResourceEntryName(id)) {
            "primary_text_color" -> Settings.PRIMARY_TEXT_COLOR
            "colorPrimary" -> Settings.COLOR_PRIMARY
            "colorNotifications" -> MessageSettings.BADGE_BACKGROUND_COLOR
            "notification_indicator" -> MessageSettings.BADGE_BACKGROUND_COLOR
            "frozen_text" -> AccountSettings.FROZEN_TEXT_COLOR
            "not_active_text" -> AccountSettings.NOT_ACTIVE_TEXT_COLOR
            "active_text" -> AccountSettings.ACTIVE_TEXT_COLOR
            "not_active" -> AccountSettings.NOT_ACTIVE_COLOR
            "active" -> AccountSettings.ACTIVE_COLOR
            "frozen" -> AccountSettings.FROZEN_COLOR


            "incoming_time_color" -> ChatSettings.INCOMING_TIME_COLOR
            "outgoing_time_color" -> ChatSettings.OUTGOING_TIME_COLOR
            "incoming_message_text_color" -> ChatSettings.INCOMING_MESSAGE_TEXT_COLOR
            "outgoing_message_text_color" -> ChatSettings.OUTGOING_MESSAGE_TEXT_COLOR
            "incoming_messages_bubble_color" -> ChatSettings.INCOMING_MESSAGES_BUBBLE_COLOR
            "outgoing_messages_bubble_color" -> ChatSettings.OUTGOING_MESSAGES_BUBBLE_COLOR


            "schedule_selected_item_background_color" -> ScheduleSettings.SCHEDULE_SELECTED_ITEM_BACKGROUND_COLOR
            "schedule_selected_item_text_color" -> ScheduleSettings.SCHEDULE_SELECTED_ITEM_TEXT_COLOR
            "schedule_today_text_color" -> ScheduleSettings.SCHEDULE_TODAY_TEXT_COLOR


            else -> {
                // The themed super overload exists only from API 23, so older devices use the
                // deprecated unthemed one.
                if (Build.VERSION.SDK_INT < 23) {
                    super.getColor(id)
                } else {
                    super.getColor(id, theme)
                }
            }
        }
        // Runs for every lookup, overridden or not, at debug level.
        logColor(id, colorToReturn)
        return colorToReturn
    }
}
