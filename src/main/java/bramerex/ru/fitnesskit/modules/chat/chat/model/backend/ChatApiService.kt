/*
 * Retrofit endpoints for chat. Room messages and companion lookups take room_id as a query
 * parameter, while admin messages need none. Sends post a SendMessageDto and return the raw
 * Response, so the caller checks the status itself.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.backend

import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatMessageData
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.CompanionInfoData
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatApiService {
    @GET("/chat/get_messages/")
    fun getMessages(@Query("room_id") roomId: Int): Observable<List<ChatMessageData>>

    @GET("/chat/get_admin_messages/")
    fun getAdminMessages(): Observable<List<ChatMessageData>>

    @GET("/chat/get_companion/")
    fun getCompanion(@Query("room_id") roomId: Int): Observable<CompanionInfoData>

    @POST("/chat/send_message/")
    fun send(@Body message: SendMessageDto): Observable<Response<ResponseBody>>

    @POST("/chat/send_to_admin/")
    fun sendToAdmin(@Body message: SendMessageDto): Observable<Response<ResponseBody>>
}

/**
 * room_id keeps the wire name; the default 0 is what messages to the administrator send.
 */
class SendMessageDto(val text: String, val room_id: Int = 0)
