/*
 * Holds client-specific display settings read from JSON through Gson key annotations. Every field
 * is nullable, so a key that is absent from the JSON leaves null rather than false or empty text.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Callers must check each flag for null before treating it as true or false.
 */
data class ClientOrientedSettings(
        @SerializedName("default_timetable_filter")
        val defaultFilter: String?,
        @SerializedName("trainers_filter_text")
        val trainersFilterText: String?,
        @SerializedName("use_surgut_trainer_screen")
        val useSurgutTrainerScreen: Boolean?,
        @SerializedName("random_trainer_seller")
        val randomTrainerSeller: Boolean?,
        @SerializedName("show_club")
        val showClub: Boolean?,
        @SerializedName("cancel_group_lesson_in_chat")
        val cancelGroupLessonInChat: Boolean?
)
