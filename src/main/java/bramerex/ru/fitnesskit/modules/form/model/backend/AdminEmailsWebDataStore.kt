package bramerex.ru.fitnesskit.modules.form.model.backend

import io.reactivex.Observable

import okhttp3.ResponseBody

import bramerex.ru.fitnesskit.modules.form.model.entity.FormData

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The response body is not read; any emission counts as the form having been sent.
 */
interface AdminEmailsWebDataStore {

    /**
     * The server mails the filled form to the club's admin addresses.
     */
    @POST("/form/send_to_admin_emails/")
    fun sendForm(@Body form: FormData): Observable<ResponseBody>
}
