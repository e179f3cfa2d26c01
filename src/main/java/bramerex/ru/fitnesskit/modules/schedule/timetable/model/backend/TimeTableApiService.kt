/*
 * Retrofit interface with one call. It posts a club and a date range as the JSON body and emits
 * the parsed timetable as an RxJava Observable.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.backend

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto.TimeTableDto
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto.TimeTableRequestDto
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface TimeTableApiService {
    @POST("/schedule/get_timetable/")
    fun getTimeTable(@Body dto: TimeTableRequestDto): Observable<TimeTableDto>
}
