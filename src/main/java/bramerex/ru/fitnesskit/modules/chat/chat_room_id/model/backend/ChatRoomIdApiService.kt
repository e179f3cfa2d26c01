/*
 * Retrofit endpoint that maps a client id to a room and profile; the Response wrapper exposes the
 * HTTP status, so callers can tell a 404 apart.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.backend

import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatRoomIdApiService {
    @GET("/chat/get_room_id/")
    fun requestChatRoomId(@Query("client_id") id: String): Observable<Response<ChatRoomIdDto>>
}

class ChatRoomIdDto(val roomId: Int, val userProfile: UserProfileData)
