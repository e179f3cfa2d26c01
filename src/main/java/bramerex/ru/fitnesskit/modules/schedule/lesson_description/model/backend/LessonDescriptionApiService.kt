/*
 * Retrofit interface for lesson booking calls: an availability check, applying for a group lesson
 * in two request formats, cancelling, and reading the record status. Each call is a POST whose DTO
 * is sent as the JSON body, and each returns an RxJava Observable. The apply and cancel calls
 * return a raw Response<ResponseBody>, so callers check the HTTP status themselves.
 * getRecordStatus parses the body into LessonStatus.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.backend

import io.reactivex.Observable

import okhttp3.ResponseBody

import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.ApplyForGroupLessonDto
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.ApplyForGroupLessonDtoV2
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.LessonAvailableDto
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.LessonAvailableRequestDto
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LessonDescriptionApiService {
    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL and
     * drop any path the base URL has.
     */
    @POST("/schedule/lesson_available_v3/")
    fun lessonAvailable(@Body lessonAvailableRequestDto: LessonAvailableRequestDto): Observable<LessonAvailableDto>

    @POST("/schedule/apply_for_group_lesson_v2/")
    fun applyForGroupLesson_v2(@Body groupLessonDto: ApplyForGroupLessonDtoV2): Observable<Response<ResponseBody>>

    @POST("/schedule/apply_for_group_lesson/")
    fun applyForGroupLesson(@Body groupLessonDto: ApplyForGroupLessonDto): Observable<Response<ResponseBody>>

    /**
     * Cancel uses the same body type as the first apply format.
     */
    @POST("/schedule/cancel_lesson/")
    fun cancelLesson(@Body groupLessonDto: ApplyForGroupLessonDto): Observable<Response<ResponseBody>>

    @POST("/schedule/get_record_status/")
    fun getRecordStatus(@Body groupLessonDto: ApplyForGroupLessonDto): Observable<Response<LessonStatus>>
}
