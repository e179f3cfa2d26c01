/*
 * Presenter-side values of a booked lesson and its coach, with no nullable fields. Empty strings
 * and -1 stand for missing data, as ScheduledLessonsInteractorImpl fills them. As data classes,
 * they compare equal field by field.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

import java.util.Date

data class ScheduledLessonData(
        val type: String,
        val date: Date,
        val name: String,
        val startTime: String,
        val endTime: String,
        val place: String,
        val appointmentId: String,
        val color: String,
        val description: String,
        val isApproved: Boolean,
        val availability: Int,
        val coach: ScheduledLessonCoach
)

data class ScheduledLessonCoach(
        val image: String,
        val name: String,
        val lastName: String,
        val phone: String,
        val crmId: String,
        val position: String
)
