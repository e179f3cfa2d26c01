/*
 * Lesson availability with non-null fields; EMPTY is a not-available value with zero price and
 * empty messages.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity

data class LessonAvailable(
        val isAvailable: Boolean,
        val price: Float,
        val availableSlots: Int,
        val asErrorCode: Int,
        val asErrorMessage: String,
        val asErrorMessageFull: String,
        val shouldHideAppointmentButton: Boolean
) {
    /**
     * These read the same values as the constructor fields, under the names LessonAvailableDto
     * uses.
     */
    val access get() = isAvailable
    val errorCode get() = asErrorCode
    val errorMessage get() = asErrorMessage
    val errorMessageFull get() = asErrorMessageFull

    companion object {
        val EMPTY = LessonAvailable(false, 0f, -2, 0, "", "", false)
    }
}
