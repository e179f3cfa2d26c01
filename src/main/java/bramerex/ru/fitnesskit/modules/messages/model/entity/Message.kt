package bramerex.ru.fitnesskit.modules.messages.model.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A stored notification with its local read and deleted flags.
 */
open class Message(
    @PrimaryKey var id: Int = 0,
    var title: String = "",
    var text: String = "",
    var date: String = "",
    var isRead: Boolean = false,
    var isDeleted: Boolean = false
) : RealmObject()
