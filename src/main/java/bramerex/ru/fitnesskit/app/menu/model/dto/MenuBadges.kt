package bramerex.ru.fitnesskit.app.menu.model.dto

/** Unread notifications and unread chat messages. */
data class MenuBadges(val messages: Int, val chat: Int)
