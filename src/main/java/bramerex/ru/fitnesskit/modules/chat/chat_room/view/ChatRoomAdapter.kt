/*
 * Builds each chat room list row from ChatRoomData, reusing a recycled row view when one is passed
 * in. A row shows the other user's name, the last message with an author prefix and time, and an
 * avatar loaded through Glide. An unread incoming message adds highlight colors and an indicator.
 * Because rows are recycled, each branch sets every widget's state explicitly rather than relying
 * on the layout's defaults.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseListViewAdapter2
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomData
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomPresenterImpl
import bramerex.ru.fitnesskit.modules.promotions.view.CornerImageView
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.ChangeFontTextView

class ChatRoomAdapter(context: Context, presenter: ChatRoomPresenterImpl) : BaseListViewAdapter2<ChatRoomPresenterImpl, ChatRoomData>(context, presenter) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view = convertView
        if (view == null) {
            view = lInflater.inflate(R.layout.chat_room_list_item, parent, false)
        }

        val item = getItem(position)

        // A blank first name falls back to a fixed label; the last name is not used for the title.
        val userName = item.userProfile.userName.let { if (it.trim().isEmpty()) "Клиент" else it }
        val lastMessage = item.lastMessage
        // The message is attributed to the other user when its userId matches the profile's,
        // otherwise to the current user. With no last message, the author is computed but never
        // shown.
        val author = if (lastMessage?.userId == item.userProfile.userId) userName else "Вы"

        if (item.lastMessage != null) {
            view?.findViewById<ChangeFontTextView>(R.id.userNameText)?.text = "$author:"
        } else {
            view?.findViewById<ChangeFontTextView>(R.id.userNameText)?.text = ""
        }

        view?.findViewById<ChangeFontTextView>(R.id.lastMessageText)?.text = lastMessage?.text?.trim() ?: ""
        if (item.lastMessage != null) {
            // The safe call makes lastMessage?.date nullable, so !! asserts it; a message with a
            // null date would throw here.
            view?.findViewById<ChangeFontTextView>(R.id.dateText)?.text = timeFormatter(lastMessage?.date!!)
        } else {
            view?.findViewById<ChangeFontTextView>(R.id.dateText)?.text = ""
        }

        view?.findViewById<ChangeFontTextView>(R.id.roomTitle)?.text = userName

        // Highlighting needs an unread message from the other user. With no last message, isRead
        // == false evaluates to false and the row takes the plain branch.
        if (lastMessage?.isRead == false && lastMessage.userId == item.userProfile.userId) {
            view?.findViewById<ImageView>(R.id.chatImage)?.visibility = View.VISIBLE
            view?.findViewById<ChangeFontTextView>(R.id.dateText)?.setTextColor(ContextCompat.getColor(view.context, R.color.textDayBlack400NightWhite500))
            view?.findViewById<ChangeFontTextView>(R.id.roomTitle)?.setTextColor(ContextCompat.getColor(view.context, R.color.textDayBlack400NightWhite500))
            view?.findViewById<ChangeFontTextView>(R.id.lastMessageText)?.setTextColor(ContextCompat.getColor(view.context, R.color.textDayBlack400NightWhite500))
        } else {
            // Visibility and all three colors are reset here so a recycled row does not keep the
            // previous item's highlight.
            view?.findViewById<ImageView>(R.id.chatImage)?.visibility = View.GONE
            view?.findViewById<ChangeFontTextView>(R.id.dateText)?.setTextColor(ContextCompat.getColor(view.context, R.color.textDayGrey500NightGrey400))
            view?.findViewById<ChangeFontTextView>(R.id.roomTitle)?.setTextColor(ContextCompat.getColor(view.context, R.color.textDayGrey500NightGrey400))
            view?.findViewById<ChangeFontTextView>(R.id.lastMessageText)?.setTextColor(ContextCompat.getColor(view.context, R.color.dayBlack70NightWhite60))
        }

        if (item.userProfile.userImage.isEmpty()) {
            // Any pending Glide load on the reused view is cleared first, so a late result from
            // the row's earlier item cannot overwrite the default avatar.
            view?.findViewById<CornerImageView>(R.id.userProfileImage)?.let { GlideApp.with(context).clear(it) }
            view?.findViewById<CornerImageView>(R.id.userProfileImage)?.setImageResource(R.drawable.avatar)
            view?.findViewById<CornerImageView>(R.id.userProfileImage)?.setBackgroundColor(Color.TRANSPARENT)
        } else {
            if (view?.findViewById<CornerImageView>(R.id.userProfileImage) != null) {
                // While loading, the avatar placeholder is shown; the image is then cropped to a
                // circle and sized to 500 pixels on each side, without a fade-in.
                GlideApp.with(context)
                        .load(item.userProfile.userImage)

                        .placeholder(R.drawable.avatar)
                        .apply(RequestOptions.circleCropTransform())
                        .override(500)
                        .dontAnimate()
                        .into(view.findViewById<CornerImageView>(R.id.userProfileImage))
            }
        }
        return view
    }

    // Time of day for messages from today, otherwise the date as dd.MM.yy
    private fun timeFormatter(serverDate: Date): String {
        val timeCalendar = Calendar.getInstance()
        // Both timestamps are rendered as fixed-width strings so fields can be compared by
        // position: year at 0-4, month at 5-7, day at 8-10 and HH:mm at 11-16. The extra zone
        // suffix on the phone string does not shift these positions.
        val serverTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(serverDate)
        val phoneTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.getDefault()).format(timeCalendar.time)

        // Month, day and year must all match the current date for the time-of-day form; for
        // example, a message at 14:32:10 on the current day returns "14:32".
        if (phoneTime.substring(5, 7) == serverTime.substring(5, 7)) {
            if (phoneTime.substring(8, 10) == serverTime.substring(8, 10)) {
                if (phoneTime.substring(0, 4) == serverTime.substring(0, 4)) return serverTime.substring(11, 16)
            }
        }
        // Characters 2-4 are the last two digits of the year, so the result reads day.month.year
        // with two digits each.
        return "${serverTime.substring(8, 10)}.${serverTime.substring(5, 7)}.${serverTime.substring(2, 4)}"
    }
}
