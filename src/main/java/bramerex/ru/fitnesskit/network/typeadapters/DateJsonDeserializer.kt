/*
 * Turns JSON string values into Date by trying several formatters in turn, and yields null when
 * none of them fits.
 */
package bramerex.ru.fitnesskit.network.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.DateTimeFormatterJson
import bramerex.ru.fitnesskit.util.SimpleDateTimeFormatter
import bramerex.ru.fitnesskit.util.SimpleDateTimeSecondsFormatter
import java.lang.reflect.Type
import java.text.ParseException
import java.util.Date

/**
 * Этот класс необходим для парсинга непоследовательно отдаваемых нам дат
 */
class DateJsonDeserializer : JsonDeserializer<Date> {
    /**
     * Order matters: the first formatter that parses without a ParseException decides the result.
     */
    private val knownPatterns = listOf(
        DateTimeFormatterJson,
        SimpleDateTimeSecondsFormatter,
        SimpleDateTimeFormatter,
        DateFormatterJson
    )

    /**
     * Null JSON, non-string primitives, objects and arrays all give null without any printed
     * trace.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Date? {
        var exception: Exception? = null

        if (json is JsonPrimitive) {
            if (json.isString) {
                knownPatterns.forEach {
                    try {
                        // Because forEach is inline, this return leaves deserialize itself, so
                        // later formatters are not tried.
                        return it.parse(json.asString)
                    } catch (e: ParseException) {
                        // Only the last failure is kept; exceptions of other types propagate to
                        // the caller.
                        exception = e
                    }
                }
            }
        }

        exception?.printStackTrace()
        return null
    }
}
