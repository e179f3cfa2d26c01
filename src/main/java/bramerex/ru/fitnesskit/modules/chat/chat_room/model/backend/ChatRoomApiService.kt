/*
 * Retrofit endpoint that returns the chat rooms, deserialized straight into ChatRoomData.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.model.backend

import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomData
import io.reactivex.Observable
import retrofit2.http.GET

interface ChatRoomApiService {
    @GET("/chat/get_rooms/")
    fun getRooms(): Observable<List<ChatRoomData>>
}
