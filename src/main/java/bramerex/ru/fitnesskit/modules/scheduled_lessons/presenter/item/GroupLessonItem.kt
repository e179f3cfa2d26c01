/*
 * Holds the display values for one scheduled group lesson as a class of read-only properties. The
 * fragment's adapter binds it to the group-lesson row and passes it to the presenter when the row
 * is tapped.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item

import java.util.Date

class GroupLessonItem(
    val userName: String, val userLastName: String, val userImage: String, val userCrmId: String,
    val lessonName: String, val startTime: String, val appointmentId: String, val endTime: String,
    val dateFormatted: String, val date: Date, val place: String, val phone: String,
    val arrowVisible: Boolean = false, val backgroundImageVisible: Boolean = false,
    val buttonText: String, val isApproved: Boolean, val type: String, val color: String,
    val description: String, val position: String, val availability: Int
)
