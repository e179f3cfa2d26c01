package bramerex.ru.fitnesskit.modules.messages.model.backend

/**
 * A sent notification; date is "yyyy-MM-dd HH:mm:ss.SSS+hh:mm" in UTC.
 */
class MessageDto(
    var id: Int = 0,
    var title: String = "",
    var description: String = "",
    var date: String = "",
    var isRead: Boolean = false,
    var isDeleted: Boolean = false
)
