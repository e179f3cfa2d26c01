/*
 * Firebase messaging service that forwards each refreshed token to the application object and
 * turns each incoming push into a notification. The push's room_id data key decides the action
 * handed to FitnessKitApp.notificationReceived, and whether the launched host gets a room_id
 * extra. The configured menu type picks which activity hosts the tap.
 */
package bramerex.ru.fitnesskit.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.MainActivity
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity

/**
 * Hands a new push token to the app and turns a push into a broadcast and a notification that opens
 * the main host on Messages (or on the chat rooms when the push names a room_id).
 */
class FitnessKitMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        (application as FitnessKitApp).setFcmToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val roomId = message.data["room_id"]
        // Any push carrying room_id is treated as a chat notification; otherwise the base action
        // is used.
        val action = if (roomId == null) FitnessKitApp.BASE_NOTIFICATION else FitnessKitApp.CHAT_NOTIFICATION
        FitnessKitApp.notificationReceived(action)

        // The side menu uses MainActivity; every other menu type opens the bottom navigation host.
        val host = if (Settings.MENU_TYPE == Settings.SIDE_MENU_TYPE) MainActivity::class.java
        else BottomNavigationBarActivity::class.java
        // NEW_TASK is needed to start an activity from a service, and CLEAR_TASK drops the
        // existing task so the host restarts with this action.
        val intent = Intent(this, host).setAction(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        roomId?.let { intent.putExtra("room_id", it) }
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26; calling this on every push does not create
            // duplicate channels.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Title and body come from the notification payload when present, and otherwise from the
        // data keys title and body; either may end up null.
        val notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(R.drawable.notifications)
            .setContentTitle(message.notification?.title ?: message.data["title"])
            .setContentText(message.notification?.body ?: message.data["body"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(this, message.messageId?.hashCode() ?: 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        // The message id hash is both the PendingIntent request code and the notification id, so
        // different messages get separate notifications. Messages without an id all use 0 and
        // replace one another.
        manager.notify(message.messageId?.hashCode() ?: 0, notification)
    }

    companion object {
        /**
         * Used as both the channel id and its visible name.
         */
        const val CHANNEL = "notifications"
    }
}
