/*
 * A vertical chat widget: MessageView, a ListView over an in-memory Message list, fills the space
 * above a row holding an EditText and a round send button. Each styling setter on the outer view
 * goes through MessageView.update, which applies the change and notifies the adapter, so visible
 * rows are rebuilt with the new colours or margins. send appends a message and scrolls to it.
 * Bubbles and times align to the end when a message's isRight is true and to the start otherwise.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_library

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.github.bassaer.chatmessageview.model.Message
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.util.UIUtils

/**
 * Chat widget: the list of message bubbles above an input line with a send button.
 */
class ChatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val messageView = MessageView(context)
    private val input = EditText(context)
    private val sendButton = ImageView(context)

    init {
        orientation = VERTICAL
        // Keeps the input at the bottom while an empty room's placeholder hides the message list.
        gravity = Gravity.BOTTOM
        // Height 0 with weight 1 lets the list take whatever height the input row leaves.
        addView(messageView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        // Centres the input field and the send button against each other vertically.
        val inputRow = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        // Width 0 with weight 1 gives the field all the width the button does not take.
        inputRow.addView(input, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // Width and height of the send button, from 40 passed through UIUtils.convertDpToPixel.
        val size = UIUtils.convertDpToPixel(40f).toInt()
        // A fixed id lets other code find the button with findViewById.
        sendButton.id = R.id.sendButton
        // Grey oval drawn behind the icon that setSendIcon sets.
        sendButton.background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.GRAY) }
        inputRow.addView(sendButton, LayoutParams(size, size))
        addView(inputRow, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Reads the field's current text on each access.
     */
    val inputText: String
        get() = input.text.toString()

    fun setInputText(text: String) = input.setText(text)
    fun setInputTextHint(hint: String) {
        input.hint = hint
    }
    fun setInputTextSize(unit: Int, size: Float) = input.setTextSize(unit, size)
    fun setSendIcon(@DrawableRes icon: Int) = sendButton.setImageResource(icon)
    /**
     * Tints the icon with a colour filter; the grey oval background is unchanged.
     */
    fun setSendButtonColor(color: Int) = sendButton.setColorFilter(color)
    fun setOnClickSendButtonListener(listener: View.OnClickListener) = sendButton.setOnClickListener(listener)
    /**
     * Each style setter assigns a MessageView field inside update, so the list redraws at once.
     */
    fun setRightBubbleColor(color: Int) = messageView.update { rightBubble = color }
    fun setLeftBubbleColor(color: Int) = messageView.update { leftBubble = color }
    fun setRightMessageTextColor(color: Int) = messageView.update { rightText = color }
    fun setLeftMessageTextColor(color: Int) = messageView.update { leftText = color }
    fun setOutgoingTimeTextColor(color: Int) = messageView.update { rightTime = color }
    fun setIncomingTimeTextColor(color: Int) = messageView.update { leftTime = color }
    fun setUsernameTextColor(color: Int) = messageView.update { usernameColor = color }
    fun setDateSeparatorColor(color: Int) = messageView.update { dateColor = color }
    fun setMessageMarginTop(margin: Int) = messageView.update { marginTop = margin }
    fun setMessageMarginBottom(margin: Int) = messageView.update { marginBottom = margin }

    /**
     * Appends through setMessage, then selects the last position so the list scrolls to the new
     * message; after the first message, count is 1 and position 0 is selected.
     */
    fun send(message: Message) {
        messageView.setMessage(message)
        messageView.setSelection(messageView.count - 1)
    }

    /** The message list; each row is a date cell (optional), a bubble and its time. */
    class MessageView(context: Context) : ListView(context) {
        /**
         * Backing store for the adapter; only setMessage and removeAll change it, and both go
         * through update.
         */
        private val messages = mutableListOf<Message>()
        /**
         * The right fields apply when Message.isRight is true and the left fields otherwise.
         */
        var rightBubble = Color.BLUE
        var leftBubble = Color.LTGRAY
        var rightText = Color.WHITE
        var leftText = Color.BLACK
        var rightTime = Color.GRAY
        var leftTime = Color.GRAY
        var usernameColor = Color.BLACK
        var dateColor = Color.GRAY
        /**
         * Top and bottom padding of each row, in pixels.
         */
        var marginTop = 0
        var marginBottom = 0

        /**
         * Builds each row with row from the message at that position; item ids are the positions.
         */
        private val messageAdapter = object : BaseAdapter() {
            override fun getCount() = messages.size
            override fun getItem(position: Int) = messages[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View = row(messages[position])
        }

        init {
            // No divider lines between rows.
            divider = null
            adapter = messageAdapter
        }

        /**
         * Runs change with this MessageView as receiver, then notifies the adapter so the list
         * redraws; setters and message edits all pass through here.
         */
        fun update(change: MessageView.() -> Unit) {
            change()
            messageAdapter.notifyDataSetChanged()
        }

        fun setMessage(message: Message) = update { messages.add(message) }

        fun removeAll() = update { messages.clear() }

        private fun row(message: Message): View {
            // Gravity for the bubble and time views: end when isRight is true, start otherwise.
            val side = if (message.isRight) Gravity.END else Gravity.START
            val row = LinearLayout(context).apply {
                orientation = VERTICAL
                setPadding(16, marginTop, 16, marginBottom)
            }
            // The date line is added only for date cells, centred across the full width of the
            // row.
            if (message.isDateCell) row.addView(TextView(context).apply {
                text = message.dateSeparateText
                setTextColor(dateColor)
                gravity = Gravity.CENTER
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            // The bubble: padded text on a drawable with corner radius 24, filled with the colour
            // for its side.
            row.addView(TextView(context).apply {
                text = message.text
                setTextColor(if (message.isRight) rightText else leftText)
                setPadding(24, 16, 24, 16)
                background = GradientDrawable().apply {
                    cornerRadius = 24f
                    setColor(if (message.isRight) rightBubble else leftBubble)
                }
            }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = side })
            // Time under the bubble, aligned to the same side.
            row.addView(TextView(context).apply {
                text = message.timeText
                setTextColor(if (message.isRight) rightTime else leftTime)
            }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { gravity = side })
            return row
        }
    }
}
