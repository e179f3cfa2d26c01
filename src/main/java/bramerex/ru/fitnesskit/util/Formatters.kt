package bramerex.ru.fitnesskit.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

private val RU = Locale("ru", "RU")

val DateTimeFormatterJson: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
val SimpleDateTimeSecondsFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
val SimpleDateTimeFormatter: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
val DateFormatterJson: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
val DateFormatter: DateFormat = SimpleDateFormat("dd.MM.yyyy", RU)
val DateTimeFormatter: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", RU)
val TimeFormatter: DateFormat = SimpleDateFormat("HH:mm", RU)
val MonthNameAndDateFormatter: DateFormat = SimpleDateFormat("d MMMM", RU)
val MonthNameFormatter: DateFormat = SimpleDateFormat("d MMMM, EEEE", RU)
val MonthStandaloneNameFormatter: DateFormat = SimpleDateFormat("LLLL", RU)
val DateNameAndMonthNameWithTimeFormatter: DateFormat = SimpleDateFormat("d MMMM в HH:mm", RU)
