/*
 * Shows the user's chats in a ListView and refreshes it whenever the presenter calls updateView.
 * The adapter is given the presenter itself rather than a copied list. ChatRoomAssembler builds
 * the presenter in initPresenter. onStart asks the presenter for data and registers a local
 * broadcast receiver for the chat notification action, and onStop unregisters it, so notifications
 * reach the screen only while the fragment is started.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.view

import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ListView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.chat.chat.view.NotificationReceiver
import bramerex.ru.fitnesskit.modules.chat.chat_room.ChatRoomAssembler
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomPresenterImpl

class ChatRoomFragment : BaseFragment<ChatRoomPresenterImpl>(), ChatRoomView{
    lateinit var adapter:ChatRoomAdapter
    private val receiver = NotificationReceiver(this)

    override fun updateView() {
        // A count of zero puts the no-messages label over the list, and any other count removes
        // that label. The adapter is notified in both cases so the list matches the presenter's
        // current state.
        if(presenter.count == 0){
            addErrorLabel(getString(R.string.text_no_messages))
        } else {
            removeErrorLabel()
        }
        adapter.notifyDataSetChanged()
    }

    override fun initViewsKotlin(view: View?, savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.title_text_messages))
        // The adapter must exist before the presenter first calls updateView, because updateView
        // dereferences this lateinit field.
        adapter = ChatRoomAdapter(context,presenter)
        requireView().findViewById<ListView>(R.id.listViewChats)
                .adapter = adapter
        requireView().findViewById<ListView>(R.id.listViewChats)
                .setOnItemClickListener { parent, view, position, id -> presenter.itemClicked(position) }
    }

    override fun onStart() {
        super.onStart()
        presenter.requestData()
        // Registration is paired with the unregister in onStop; with no context attached, both
        // calls are skipped.
        context?.let{
            LocalBroadcastManager.getInstance(it).registerReceiver(receiver, IntentFilter(FitnessKitApp.CHAT_NOTIFICATION))
        }
    }

    override fun onStop() {
        super.onStop()
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(receiver)
        }
    }

    override fun showAddChatButton() {
        val plusIcon = ImageView(context)
        plusIcon.setImageResource(R.drawable.plus)
        addViewToToolbar(plusIcon)
        plusIcon.setOnClickListener {
            fragmentNavigator.openClientSearch()
        }
    }

    override fun requestData() {
    }

    override fun reload() {
        super.reload()
        // Runs after the base reload, and the presenter does the actual data reload.
        presenter?.let {
            it.reloadData()
        }
    }

    override fun initPresenter() {
        ChatRoomAssembler().assemble(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.chat_room_fragment
    }
}
