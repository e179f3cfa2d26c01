/*
 * Retrofit endpoints for the remote settings. getVersion gives the version as ConfigDate;
 * getNewSettings gives the whole settings document as an unparsed Gson JsonObject.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.backend

import com.google.gson.JsonObject
import io.reactivex.Observable
import retrofit2.http.GET
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.ConfigDate

interface ApplicationSettingsApiService {
    @GET("settings/version/")
    fun getVersion(): Observable<ConfigDate>

    @GET("settings/")
    fun getNewSettings(): Observable<JsonObject>
}
