package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity

data class LessonAvailable(
        val access: Boolean,
        val price: Float,
        val availableSlots: Int,
        val errorCode: Int,
        val errorMessage: String,
        val errorMessageFull: String,
        val shouldHideAppointmentButton: Boolean
) {
    companion object {
        val EMPTY = LessonAvailable(false, 0f, -2, 0, "", "", false)
    }
}
