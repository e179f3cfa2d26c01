/*
 * Keeps the local store of notification messages in step with the server and reports lists to
 * interactorOutput. When exactly one FCM token is marked as saved on the backend, requestMessages
 * starts a fetch on a new thread and at once emits the stored non-deleted messages. On the
 * background thread each server DTO is rewritten: its description, its read and deleted flags
 * taken from a local snapshot, and its date via translateDateTime. On the main thread all stored
 * messages are then replaced and emitted again, or an empty list is emitted on error, so one call
 * can produce two lists. setMessageRead writes a read copy of one stored message.
 */
package bramerex.ru.fitnesskit.modules.messages.model.interactor

import android.util.Patterns

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.TimeZone

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.fcm.FcmToken
import bramerex.ru.fitnesskit.modules.messages.model.entity.Message
import bramerex.ru.fitnesskit.modules.messages.presenter.MessageData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.util.DateTimeFormatter

class MessagesInteractorImpl(db: DB) : MessagesInteractor(db) {

    /*
    * -получить текущие локальные сообщения
    * -проверить сохранен ли на сервер новый fcm токен
    *   1)если нет, ничего не запрашивать и ничего не возвращать
    *   2)если да, отправить запрос для получения новых сообщений и сразу вернуть локальные
    *       -если сообщения получены успешно:
    *           -убрать "/" в конце ссылок в тексте
    *           -обновить поле "прочитано"/"удалено" в них по локальным сообщениям
    *           -удалить все локальные и сохранить новые
    *           -вернуть обновленные неудаленные сообщения
    *       -если ошибка, вернуть пустой список
    * */

    private fun translateDateTime(dateTime: String): String {
        var fixedDateTime = dateTime
        var date: Date? = null
        // The last five characters are treated as the zone suffix, and removing their colons turns
        // "+03:00" into "+0300"; strings shorter than five characters pass on unchanged.
        val timezoneIndex = fixedDateTime.length - 5
        if (timezoneIndex >= 0) {
            fixedDateTime = fixedDateTime.substring(0, timezoneIndex) + fixedDateTime.substring(timezoneIndex).replace(":", "")
        }
        try {
            // The pattern has no zone field, so parsing reads only the leading date and time in
            // the device zone and ignores the trailing suffix; on failure date stays null.
            date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").parse(fixedDateTime)
            val fromCal = Calendar.getInstance()
            // время с сервера приводится из UTC к часовому поясу устройства
            val fromTimeZone = "UTC"
            val toTimeZone = TimeZone.getDefault()
            fromCal.timeZone = TimeZone.getTimeZone(fromTimeZone)
            fromCal.time = date
            // rawOffset ignores daylight saving and toInt truncates, so with the device at UTC+3
            // the difference is 10800000 / 3600000.0 = 3.0 and three hours are added, while an
            // offset of +5:30 adds five.
            val difference = (toTimeZone.rawOffset - fromCal.timeZone.rawOffset) / 3600000.0
            fromCal.add(Calendar.HOUR_OF_DAY, difference.toInt())
            date = fromCal.time
        } catch (ex: ParseException) {
            ErrorHandler().handle(ex.localizedMessage + "   $timezoneIndex")
        }
        // A failed parse falls back to the current time, so every message still gets a formatted
        // date.
        return DateTimeFormatter.format(date ?: Date())
    }

    override fun requestMessages() {
        // Read before the token check and before the fetch, so the first emitted list reflects
        // storage as it was when the call began.
        val existingMessages = loadExistingMessages()
        val tokens = db.loadObjects(FcmToken::class.java)
        // Zero tokens, several tokens or one token not yet saved on the backend all return early
        // with no fetch and no emission.
        if (tokens.size != 1 || tokens[0].savedOnBackend.not()) {
            return
        }
        // Unlike existingMessages this snapshot includes deleted messages, so server copies can
        // inherit both isDeleted and isRead.
        val localMessages: List<MessageData> = db.allObjects(Message::class.java).map { MessageData(it.id, it.title, it.text, it.date, it.isRead, it.isDeleted) }

        ServiceFactory.getMessagesWebDataStore().getMessagesV2()
            .subscribeOn(Schedulers.newThread())
            .map {
                // Mutates each DTO in place on the background thread before the list reaches the
                // main thread.
                it.forEach { messageDto ->
                    Patterns.WEB_URL.toRegex().findAll(messageDto.description).map { it.value }
                        .toList().forEach {
                            // String.replace changes every occurrence of that URL followed by a
                            // slash, not only the matched position.
                            messageDto.description = messageDto.description.replace("$it/", it)
                        }
                    val data = localMessages.find { messageDto.id == it.id }
                    // Messages with no local counterpart start unread and not deleted.
                    messageDto.isDeleted = data?.isDeleted ?: false
                    messageDto.isRead = data?.isRead ?: false
                    messageDto.date = translateDateTime(messageDto.date)
                }
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    interactorOutput.receivedNotificationMessages(emptyList())
                },
                onNext = {
                    db.deleteAllObjects(Message::class.java)
                    db.persistObjects(it.map { messageDto -> Message(messageDto.id, messageDto.title, messageDto.description, messageDto.date, messageDto.isRead, messageDto.isDeleted) })
                    val newExistingMessages = loadExistingMessages()
                    interactorOutput.receivedNotificationMessages(createMessagesData(newExistingMessages))
                }
            )
        // Emitted synchronously, so it normally reaches interactorOutput before the server result,
        // which arrives later as a second call.
        interactorOutput.receivedNotificationMessages(createMessagesData(existingMessages))
    }

    private fun loadExistingMessages(): List<Message> {
        return db.findObjects(Message::class.java, "isDeleted", false)
    }

    private fun createMessagesData(messages: List<Message>): List<MessageData> {
        val messagesData = messages.map {
            MessageData(it.id, it.title, it.text, it.date, it.isRead, it.isDeleted)
        }
        return sortMessagesDataByDate(messagesData)
    }

    private fun sortMessagesDataByDate(messagesData: List<MessageData>): List<MessageData> {
        // Sorts the given list in place, newest first by comparing the date strings as text, so
        // the order follows the character order of the formatted dates.
        Collections.sort(messagesData) { first, second -> second.date.compareTo(first.date) }
        return messagesData
    }

    override fun deleteMessage(messageData: MessageData) {
    }

    override fun setMessageRead(messageData: MessageData) {
        // Throws if no message with that id is stored; a new Message copying the stored fields
        // with isRead set to true is passed to persistObject.
        db.findObject(Message::class.java, messageData.id)!!
            .run { Message(id, title, text, date, true, isDeleted) }
            .let { db.persistObject(it) }
    }
}
