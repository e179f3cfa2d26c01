/*
 * Shows one chat room's message history, lets the user send new messages, and can post a one-off
 * promotion text as the opening message. newInstance puts the room id into the fragment arguments
 * and the promotion text into a companion field. initViewsKotlin then sets up the toolbar, asks
 * the presenter for companion info and styles the chat view; it also sends the promotion if one is
 * pending. onStart requests the history unless a promotion send is still pending, and the
 * presenter answers through updateView, showToolbar, sendSuccess and sendError. A local broadcast
 * receiver for FitnessKitApp.CHAT_NOTIFICATION is registered only between onStart and onStop.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.view

import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.github.bassaer.chatmessageview.model.Message

import java.util.Calendar

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.chat.chat.ChatAssembler
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatMessageData
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatPresenter
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.CompanionInfoData
import bramerex.ru.fitnesskit.modules.chat.chat_library.ChatView as ChatLibraryView
import bramerex.ru.fitnesskit.util.ChatDateFormatter
import bramerex.ru.fitnesskit.util.UIUtils

class ChatFragment : BaseFragment<ChatPresenter>(), ChatView {

    companion object {

        private const val ARG_ID = "ARG_ID"
        private const val TITLE_ARGUMENT = "TITLE_ARGUMENT"
        /**
         * Held in the companion, so it is shared by every ChatFragment rather than stored per
         * instance. newInstance overwrites it, and initChatView reads it and then resets it to "",
         * so the next fragment to build its view takes the pending text.
         */
        private var promotionText = ""

        /**
         * Only the room id and a non-empty title go into the arguments Bundle; the promotion text
         * goes into the shared companion field instead.
         */
        fun newInstance(roomId: Int, text: String, title: String = ""): ChatFragment {
            val fragment = ChatFragment()
            promotionText = text
            val arguments = Bundle()
            arguments.putInt(ARG_ID, roomId)
            if (title.isNotEmpty()) {
                arguments.putString(TITLE_ARGUMENT, title)
            }
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * True from the moment the promotion is sent until sendSuccess or sendError arrives. While it
     * is true, onStart skips the first load so the server history does not replace the locally
     * shown promotion before it is stored.
     */
    private var shouldWaitForPromotionSend = false

    /**
     * The two chat participants differ only by id ("0" for the local user, "1" for the companion),
     * and both have empty names; updateView picks one per message from isMyMessage.
     */
    private val me = ChatUser("", "0")
    private val you = ChatUser("", "1")

    /**
     * Registered in onStart and unregistered in onStop, so notifications reach this fragment only
     * while it is started.
     */
    private val receiver = NotificationReceiver(this)

    /**
     * An empty list puts a placeholder screen over the message view in chatContainer. A non-empty
     * list replaces the whole view: it clears all bubbles, rebuilds one per item in list order and
     * scrolls to the end. For 3 items that means removeAll, then three setMessage calls, then
     * selection index 2.
     */
    override fun updateView(messagesData: List<ChatMessageData>) {
        var messageView = requireView().findViewById<ChatLibraryView>(R.id.chatView)?.messageView
        messagesData.apply {
            if (messagesData.isEmpty()) {
                addErrorScreen(getString(R.string.chat_text_here_will_be_story_of_messages), R.drawable.ic_chat_space, messageView, requireView().findViewById<View>(R.id.chatContainer) as? ViewGroup)
            } else {
                removeErrorScreen()
                messageView?.removeAll()
                this.forEach {messageData ->
                    messageView?.setMessage(Message.Builder()
                            .setDateFormatter(ChatDateFormatter)
                            .setDateCell(true)
                            .setUser(if (messageData.isMyMessage) me else you)
                            .setText(messageData.text)
                            .setRight(messageData.isMyMessage)
                            .setSendTime(Calendar.getInstance().apply { time = messageData.date })
                            .hideIcon(true)
                            .build())
                }
                showBottom()
            }
        }
    }

    /**
     * Scrolls to the last row: with a count of 5 it selects index 4. With a count of 0 or no chat
     * view it does nothing.
     */
    private fun showBottom() {
        val messageView = requireView().findViewById<ChatLibraryView>(R.id.chatView)?.messageView
        val size = messageView?.count
        size?.let {
            if (size > 0)
                messageView?.setSelection(size - 1)
        }
    }

    /**
     * Returns null only when the fragment has no arguments; with arguments that lack the key,
     * Bundle.getInt yields 0.
     */
    override fun getRoomId(): Int? {
        return arguments?.getInt(ARG_ID)
    }

    /**
     * Ordinary sends change nothing here, so the locally added bubble stays. Only the promotion
     * send clears the wait and triggers the history load that onStart skipped.
     */
    override fun sendSuccess() {
        if (shouldWaitForPromotionSend) {
            shouldWaitForPromotionSend = false
            reload()
        }
    }

    /**
     * A failed promotion send ends the wait as a sent one does, so the history is loaded all the same.
     */
    override fun sendError() = sendSuccess()

    override fun initPresenter() {
        ChatAssembler().assemble(this)
    }

    /**
     * Uses a safe call, so it does nothing while no presenter is attached.
     */
    override fun reload() {
        presenter?.requestMessages()
    }

    override fun onStart() {
        super.onStart()
        // When initChatView has already set the wait flag, the first load is left to sendSuccess
        // or sendError.
        if (!shouldWaitForPromotionSend) {
            presenter.requestMessages()
        }
        context?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(receiver, IntentFilter(FitnessKitApp.CHAT_NOTIFICATION))
        }
    }

    override fun onStop() {
        super.onStop()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.chat_fragment
    }

    override fun getScreenName(): String {
        return getString(R.string.text_chat_with_user)
    }

    /**
     * getCompanionInfo returns nothing here; its result arrives later through showToolbar, which
     * adds views to the toolbar set up just before.
     */
    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        initToolbar()
        presenter.getCompanionInfo()
        initChatView()
    }

    private fun initToolbar() {
        setToolbarTitle(screenName)
        showToolbarBackButton(true)
    }

    /**
     * A null companion leaves the toolbar with only its title. A call button is added only for a
     * non-empty phone, which is dialled with a "+" in front, so "123" is called as "+123".
     */
    override fun showToolbar(companionInfoData: CompanionInfoData?) {
        if (companionInfoData != null) {
            addTrainerViewToToolbar(companionInfoData.name, companionInfoData.lastName, companionInfoData.image, {})
            if (!companionInfoData.phone.isEmpty()) {
                val imageView = ImageView(context)
                imageView.setImageResource(R.drawable.ic_call_vector)
                addViewToToolbar(imageView)
                imageView.setOnClickListener(View.OnClickListener {
                    call("+" + companionInfoData.phone);
                })
            }
        }
    }

    /**
     * Clears any old bubbles, then colours the chat view. The resource colours are applied only
     * when a context is present; the send button tint and background come from Settings either
     * way.
     */
    private fun initChatView() {

        requireView().findViewById<ChatLibraryView>(R.id.chatView)?.messageView?.removeAll()
        context?.let {
            requireView().findViewById<ChatLibraryView>(R.id.chatView).setRightBubbleColor(
                    ContextCompat.getColor(
                            it,
                            R.color.chat_right_bubble_background
                    )
            );
            requireView().findViewById<ChatLibraryView>(R.id.chatView).setLeftBubbleColor(
                    ContextCompat.getColor(
                            it,
                            R.color.chat_left_bubble_background
                    )
            );
            requireView().findViewById<ChatLibraryView>(R.id.chatView).setBackgroundColor(
                    ContextCompat.getColor(
                            it,
                            R.color.viewDayWhite500NightBlack400
                    )
            );
            requireView().findViewById<ChatLibraryView>(R.id.chatView).setSendButtonColor(
                    ContextCompat.getColor(
                            it,
                            R.color.colorPrimary
                    )
            );
            requireView().findViewById<ChatLibraryView>(R.id.chatView).setOutgoingTimeTextColor(
                    ContextCompat.getColor(
                            it,
                            R.color.textDayGrey500NightGrey400
                    )
            );
            requireView().findViewById<ChatLibraryView>(R.id.chatView).setIncomingTimeTextColor(
                    ContextCompat.getColor(
                            it,
                            R.color.textDayGrey500NightGrey400
                    )
            );
            requireView().findViewById<ChatLibraryView>(R.id.chatView).setRightMessageTextColor(
                    ContextCompat.getColor(
                            it,
                            R.color.chat_right_bubble_text
                    )
            );
            requireView().findViewById<ChatLibraryView>(R.id.chatView).setLeftMessageTextColor(
                    ContextCompat.getColor(
                            it,
                            R.color.chat_left_bubble_text
                    )
            );
        }
        requireView().findViewById<ChatLibraryView>(R.id.chatView).setSendIcon(R.drawable.ic_chat_send)
        (requireView().findViewById<ChatLibraryView>(R.id.chatView).findViewById<View>(R.id.sendButton) as? ImageView)?.let {
            ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(Settings.PRIMARY_TEXT_COLOR))
        }
        UIUtils.setColorDrawable(Settings.COLOR_PRIMARY, requireView().findViewById<ChatLibraryView>(R.id.chatView).findViewById<View>(R.id.sendButton).background)
        requireView().findViewById<ChatLibraryView>(R.id.chatView).setUsernameTextColor(Color.BLACK)
        requireView().findViewById<ChatLibraryView>(R.id.chatView).setDateSeparatorColor(Color.WHITE)
        // A promotion text passed to newInstance is sent once as the first message
        if (promotionText == "")
            requireView().findViewById<ChatLibraryView>(R.id.chatView).setInputTextHint(getString(R.string.chat_text_hint_new_messages))
        else {
            // Set before the message is sent, so any later onStart skips the load until the send
            // result arrives.
            shouldWaitForPromotionSend = true
            val message = Message.Builder()
                    .setDateFormatter(ChatDateFormatter)
                    .setDateCell(false)
                    .setUser(me)
                    .setText(promotionText)
                    .setRight(true)
                    .hideIcon(true)
                    .build()
            // The promotion bubble is shown at once, without a date cell or send time, and
            // sendTapped passes the same text to the presenter.
            requireView().findViewById<ChatLibraryView>(R.id.chatView).send(message)
            presenter.sendTapped(promotionText)
            requireView().findViewById<ChatLibraryView>(R.id.chatView).setInputTextHint(getString(R.string.chat_text_hint_new_messages))
        }

        // Cleared in both branches, so the promotion is sent at most once, even if this view is
        // rebuilt.
        promotionText = ""

        requireView().findViewById<ChatLibraryView>(R.id.chatView).setMessageMarginTop(16)
        // The input text size is set in scaled pixels, so it follows the user's font size setting.
        requireView().findViewById<ChatLibraryView>(R.id.chatView).setInputTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        requireView().findViewById<ChatLibraryView>(R.id.chatView).setMessageMarginBottom(16)
        requireView().findViewById<ChatLibraryView>(R.id.chatView).setOnClickSendButtonListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                //送信ボタンをクリックした場合 Triggered when user click send button
                //メッセージの貼り付け Add message
                val inputText = requireView().findViewById<ChatLibraryView>(R.id.chatView).inputText
                // Input made only of whitespace is not sent, but the field is still cleared below.
                // The check uses the trimmed text, while the text shown and sent is read again
                // untrimmed, so "  hi " is sent as "  hi ".
                if (inputText.trim() != "") {
                    // Hides the empty-history placeholder so the first sent bubble is visible.
                    removeErrorScreen()
                    val message = Message.Builder()
                            .setDateFormatter(ChatDateFormatter)
                            .setDateCell(true)
                            .setUser(me)
                            .setText(requireView().findViewById<ChatLibraryView>(R.id.chatView).inputText)
                            .setRight(true)
                            .hideIcon(true)
                            .build()
                    requireView().findViewById<ChatLibraryView>(R.id.chatView).send(message)
                    presenter.sendTapped(requireView().findViewById<ChatLibraryView>(R.id.chatView).inputText)
                }
                //入力した文字の消去 Reset edit text
                requireView().findViewById<ChatLibraryView>(R.id.chatView).setInputText("")
            }
        })
    }

    /**
     * Left empty; messages are loaded through onStart and reload instead.
     */
    override fun requestData() {}
}
