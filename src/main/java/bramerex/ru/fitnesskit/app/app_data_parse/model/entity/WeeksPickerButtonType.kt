/*
 * Maps the weeks picker button string from the JSON to one of two enum constants.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

enum class WeeksPickerButtonType(val value: String) {
    SELECT_CLUB("select_club"),
    TODAY("today");

    companion object {
        /**
         * Compares value exactly with each constant's string, so "today" gives TODAY, while null,
         * "Today" or any other text gives null.
         */
        fun getValue(value: String?): WeeksPickerButtonType? =
            values().find { it.value == value }
    }
}
