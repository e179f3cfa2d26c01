/*
 * Retrofit endpoint with no parameters, returning notifications as MessageDto objects.
 */
package bramerex.ru.fitnesskit.modules.messages.model.backend

import io.reactivex.Observable
import retrofit2.http.GET

interface MessagesWebDataStore {
    @GET("/notifications/get_messages_v2/")
    fun getMessagesV2(): Observable<List<MessageDto>>
}
