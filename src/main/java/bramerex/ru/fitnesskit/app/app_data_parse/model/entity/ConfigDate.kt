/*
 * Wraps a single date-time value, kept as an unparsed string with no key annotation.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.entity

data class ConfigDate(
    val datetime: String
)
