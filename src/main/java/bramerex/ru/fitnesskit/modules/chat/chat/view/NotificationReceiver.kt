package bramerex.ru.fitnesskit.modules.chat.chat.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import bramerex.ru.fitnesskit.base.BaseView

/**
 * Reloads the screen when a chat push arrives.
 */
class NotificationReceiver(private val view: BaseView) : BroadcastReceiver() {
    /**
     * The context and intent are both ignored; any broadcast delivered here reloads the screen.
     */
    override fun onReceive(context: Context?, intent: Intent?) = view.reload()
}
