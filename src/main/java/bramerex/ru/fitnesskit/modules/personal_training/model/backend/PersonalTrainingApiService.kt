/*
 * Declares the Retrofit endpoints for personal training as JSON POST calls, each returning an
 * RxJava Observable. getAllServices and getCoachServices take the same request body type.
 * applyForPersonalLesson and setAppointmentForApproval send the same DTO. Both of those return the
 * raw Response, so callers check the status code themselves instead of getting a parsed body.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.backend

import io.reactivex.Observable
import okhttp3.ResponseBody
import bramerex.ru.fitnesskit.modules.personal_training.model.dto.ApplyForPersonalLessonDto
import bramerex.ru.fitnesskit.modules.personal_training.model.dto.GetAvailableTrainersDto
import bramerex.ru.fitnesskit.modules.personal_training.model.dto.GetBusyTimeDto
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.GetCoachServicesRequestBody
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.model.dto.PersonalAppointmentTrainerDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PersonalTrainingApiService {

    /**
     * Paths start with "/", so Retrofit resolves them from the host root and ignores any path part
     * of the base URL.
     */
    @POST("/team/get_available_trainers/")
    fun getAvailableTrainers(@Body dto: GetAvailableTrainersDto): Observable<List<PersonalAppointmentTrainerDto>>

    @POST("/team/get_coach_busy_time/")
    fun getBusyTime(@Body dto: GetBusyTimeDto): Observable<List<BusyTime>>

    @POST("/team/get_personal_appointment_services/")
    fun getAllServices(@Body dto: GetCoachServicesRequestBody): Observable<List<Service>>

    @POST("/team/get_coach_services/")
    fun getCoachServices(@Body dto: GetCoachServicesRequestBody): Observable<List<Service>>

    /**
     * With a Response wrapper, a non-2xx reply still arrives through onNext rather than as an
     * error.
     */
    @POST("/team/apply_for_personal_lesson/")
    fun applyForPersonalLesson(@Body dto: ApplyForPersonalLessonDto): Observable<Response<ResponseBody>>

    @POST("/accounts/set_appointment_for_approval/")
    fun setAppointmentForApproval(@Body dto: ApplyForPersonalLessonDto): Observable<Response<ResponseBody>>

}
