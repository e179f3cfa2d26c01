/*
 * Shows one notification taken from the presenter's currentMessageData: title and date in the info
 * text colour, and a description whose phone numbers become clickable spans. A share icon added to
 * the toolbar reports a metrics event and shares a plain-text version of the message.
 * initPresenter takes the presenter from the application's message components and registers this
 * fragment as its view.
 */
package bramerex.ru.fitnesskit.modules.messages.view

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.yandex.metrica.YandexMetrica

import kotlinx.android.synthetic.main.notification_description.view.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.messages.MessageSettings
import bramerex.ru.fitnesskit.modules.messages.presenter.MessagesPresenter
import bramerex.ru.fitnesskit.ui.span.PhoneClickableSpan
import bramerex.ru.fitnesskit.util.CommonUtils

class NotificationDescriptionFragment : BaseFragment<MessagesPresenter>(), MessagesView {

    override fun initPresenter() {
        // activity!! throws if the fragment is not attached to an activity when the presenter is
        // set up.
        presenter = (activity!!.application as FitnessKitApp).components().messagesComponents().presenter().presenter()
            .apply {
                setView(this@NotificationDescriptionFragment)
            }
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        setToolbarTitle("Уведомление")
        showToolbarBackButton(true)
        val shareIcon = ImageView(context).apply {
            setImageResource(R.drawable.ic_share)
        }
        addViewToToolbar(shareIcon)
        // Read once here; the title, date and share text all come from this same object.
        val messageData = presenter.currentMessageData
        with(requireView().title) {
            setTextColor(MessageSettings.INFO_TEXT_COLOR)
            text = messageData.title
        }
        with(requireView().date) {
            setTextColor(MessageSettings.INFO_TEXT_COLOR)
            text = messageData.date
        }
        val body = requireView().body
        // BufferType.SPANNABLE keeps the phone spans on the text, and LinkMovementMethod is what
        // lets taps reach them.
        body.setText(addLinkSpanToPhones(presenter.currentMessageData.description), TextView.BufferType.SPANNABLE)
        body.movementMethod = LinkMovementMethod.getInstance()
        shareIcon.setOnClickListener {
            YandexMetrica.reportEvent(MetricaEvent.SHARE_NOTIFICATION)
            // The shared text uses the raw description without spans, laid out as title, "от",
            // date, a newline, then the description.
            CommonUtils.share(
                "${messageData.title} от ${messageData.date}.\n${messageData.description} ",
                activity as Activity
            )
        }
    }

    // телефонные номера в тексте становятся кликабельными и запускают звонок
    private fun addLinkSpanToPhones(text: String): SpannableString {
        val spannable = SpannableString(text)
        // Matches a number starting with +7, 7 or 8, then groups of three, three, two and two
        // digits with optional dashes or spaces between them and optional brackets around the
        // first group, for example "8 (912) 345-67-89".
        listOf(Regex("(\\+7|7|8)[-\\s]*\\(*\\d{3}\\)*[-\\s]*\\d{3}[-\\s]*\\d{2}[-\\s]*\\d{2}")).forEach { regex ->
            regex.findAll(text).forEach { result ->
                spannable.setSpan(
                    PhoneClickableSpan { call(result.value) },
                    result.range.first,
                    result.range.last + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spannable
    }

    override fun updateView() {
    }

    override fun getLayoutResource() = R.layout.notification_description

    override fun requestData() {
    }
}
