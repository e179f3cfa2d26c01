/*
 * Retrofit interface for the user's booked lessons. One call posts with no body and emits the
 * list. The two cancel calls post an appointment id wrapped in ApplyForGroupLessonDto and return
 * the raw Response, so the caller checks the HTTP status itself.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.backend

import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.ApplyForGroupLessonDto
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.dto.ScheduledLessonDto
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ScheduledLessonsApiService {
    @POST("/scheduled_lessons/list/")
    fun getLessons(): Observable<List<ScheduledLessonDto>>

    @POST("/scheduled_lessons/cancel/")
    fun cancelAppointment(@Body dto: ApplyForGroupLessonDto): Observable<Response<ResponseBody>>

    @POST("/scheduled_lessons/cancel_not_approved/")
    fun cancelNotApprovedAppointment(@Body dto: ApplyForGroupLessonDto): Observable<Response<ResponseBody>>
}
