package bramerex.ru.fitnesskit.ui.components.items

class PersonalLessonItem(
    val userImage: String, val userName: String, val userLastName: String, val lessonName: String,
    val startTime: String, val endTime: String, val dateFormatted: String, val place: String,
    val phone: String, val cancelButtonName: String, val appointmentId: String, val isApproved: Boolean,
    val type: String, crmId: String
) {
    val userCrmId = crmId
}
