/*
 * Shows one scheduled lesson from the TimeTableLessonData stored in the fragment arguments and
 * switches its action area between subscribe, buy and cancel buttons. initViewsKotlin fills the
 * lesson fields once and wires each button to a presenter call. After that, the presenter calls
 * the view methods here to choose which action button is visible and what the subscribe button
 * says. The subscribe button's text also decides where its click goes: subscribeClicked if it
 * contains ENROLL_LESSON, errorClicked otherwise. An availability of -1 hides both the slot count
 * and its loading animation.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.view

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import kotlinx.android.synthetic.main.lesson_description_fragment.*

import pl.droidsonroids.gif.GifDrawable
import pl.droidsonroids.gif.GifImageView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionAssembler
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter.LessonDescriptionPresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData
import bramerex.ru.fitnesskit.ui.ChangeFontTextView
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.ui.components.views.ProfileView

/**
 * Every click handler below calls presenter, which initPresenter hands over to
 * LessonDescriptionAssembler together with this fragment.
 */
class LessonDescriptionFragment : BaseFragment<LessonDescriptionPresenter>(), LessonDescriptionView {

    companion object {
        /**
         * newInstance stores the lesson under this key, and getLessonData and getCoachId read it
         * back from the same key.
         */
        const val LESSON_DATA_ARG = "LESSON_DATA_ARG"

        /**
         * Only this factory puts the lesson into the arguments. A fragment built without it shows
         * a default TimeTableLessonData.
         */
        fun newInstance(lessonData: TimeTableLessonData): LessonDescriptionFragment {
            val fragment = LessonDescriptionFragment()

            val bundle = Bundle()
            bundle.putParcelable(LESSON_DATA_ARG, lessonData)
            fragment.arguments = bundle

            return fragment
        }

    }

    /**
     * Returns the trainer's crmId, or an empty string when the arguments, the lesson, the trainer
     * or the id is null. Unlike getLessonData, this uses a plain cast, so a value of another type
     * under the key fails here instead of falling back.
     */
    override fun getCoachId(): String {
        val parcelable: Parcelable? = arguments
        val lessonData = if (parcelable is Bundle) parcelable.getParcelable(LESSON_DATA_ARG) as TimeTableLessonData? else null
        return lessonData?.trainer?.crmId.orEmpty()
    }

    override fun showLessonCancelErrorAlert(message: String) {
        // When the fragment has no context, no alert is shown. The positive button opens chat
        // through the presenter, and the negative button only closes the dialog.
        context?.let {
            val alert = AlertDialog.Builder(it)
            alert.setMessage(message)
            alert.setPositiveButton(R.string.alert_chat_button) { _, _ ->
                presenter.writeToChatClicked()
            }
            alert.setNegativeButton(R.string.alert_positive_button_good, null)
            alert.create().show()
        }
    }

    override fun getLayoutResource(): Int = R.layout.lesson_description_fragment

    override fun initPresenter() {
        LessonDescriptionAssembler().assemble(this)
    }

    /**
     * The lesson fields are filled before the listeners are attached, so the presenter can later
     * overwrite the button state that the layout starts with.
     */
    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(getString(R.string.schedule_lesson_descr_title_view_lesson))
        showLessonDescription(getLessonData())

        buyButton.setOnClickListener { presenter.buyClicked() }
        lessonDescriptionSubscribe.setOnClickListener { subscribe() }
        cancelButton.setOnClickListener { showAskDialog() }

        // A loop count of 0 makes the GIF repeat without end for as long as the loading indicator
        // is visible.
        availableSlotsAnimation.setImageDrawable(
                GifDrawable(resources, R.drawable.available_slots_animation)
                    .apply { loopCount = 0 }
        )
    }

    private fun showAskDialog() {
        // Both buttons share this listener, and only BUTTON_POSITIVE cancels, so "no" just
        // dismisses the dialog.
        val listener = DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                presenter.cancelClicked()
            }
        }
        val builder = android.app.AlertDialog.Builder(context)
        builder.setMessage(getString(R.string.schedule_lesson_descr_alert_msg_are_you_sure_cancel_lesson))
            .setPositiveButton(getString(R.string.button_text_yes), listener)
            .setNegativeButton(getString(R.string.button_text_no), listener)
            .show()
    }


    private fun subscribe() {
        // The decision is based on the visible text. Text from showAppointmentButton or
        // changeLessonDescriptionSubscribe that contains ENROLL_LESSON subscribes, and any other
        // text goes to errorClicked.
        return if (lessonDescriptionSubscribe.text.contains(LessonDescriptionSettings.ENROLL_LESSON)) {
            presenter.subscribeClicked()
        } else {
            presenter.errorClicked()
        }
    }

    override fun requestData() = presenter.requestData()

    override fun getLessonData(): TimeTableLessonData {
        val bundle: Parcelable? = arguments
        // A missing Bundle or a value of the wrong type gives a fresh default lesson. Each call
        // reads the arguments again.
        return if (bundle is Bundle) {
            bundle.getParcelable(LESSON_DATA_ARG) as? TimeTableLessonData ?: TimeTableLessonData()
        } else {
            TimeTableLessonData()
        }
    }

    override fun showAppointmentButton(title: String) {
        lessonDescriptionSubscribe.visibility = View.VISIBLE
        buyButton.visibility = View.GONE
        cancelButton.visibility = View.GONE
        lessonDescriptionSubscribe.text = title
        // The button is disabled only when the title equals NO_SLOTS_AVAILABLE, and every other
        // title leaves it tappable.
        lessonDescriptionSubscribe.isEnabled = title != LessonDescriptionSettings.NO_SLOTS_AVAILABLE
    }


    /**
     * Visibility is left as it was, and the button stays enabled so a tap on the error text
     * reaches errorClicked.
     */
    override fun showErrorOnButton(title: String) {
        lessonDescriptionSubscribe.text = title
        lessonDescriptionSubscribe.isEnabled = true
    }

    /**
     * The view stays visible here. It is disabled and labelled NO_ENTRY rather than hidden.
     */
    override fun hideAppointmentButton() {
        lessonDescriptionSubscribe.isEnabled = false
        lessonDescriptionSubscribe.text = LessonDescriptionSettings.NO_ENTRY
    }

    override fun showAvailableSlots(availableSlots: Int) {
        lessonDescriptionAvailability.text = availableSlots.toString()

        lessonDescriptionAvailability.visibility = View.VISIBLE
        // INVISIBLE keeps the space the animation took, so the count takes its place without the
        // layout shifting.
        availableSlotsAnimation.visibility = View.INVISIBLE
    }

    override fun showAvailableSlotsLoadingAnimation() {
        lessonDescriptionAvailability.visibility = View.GONE
        // A lesson with availability -1 never shows a count, so the loading animation is hidden
        // too.
        if (getLessonData().availability == -1) {
            availableSlotsAnimation.visibility = View.GONE
        } else {
            availableSlotsAnimation.visibility = View.VISIBLE
        }
    }

    override fun showAppointmentButtonDisabled() {
        lessonDescriptionSubscribe.visibility = View.VISIBLE
        buyButton.visibility = View.GONE
        cancelButton.visibility = View.GONE
        lessonDescriptionSubscribe.isEnabled = false
    }

    /**
     * Only the cancel button stays visible, and tapping it asks for confirmation through
     * showAskDialog.
     */
    override fun showRecordInfo() {
        cancelButton.visibility = View.VISIBLE
        lessonDescriptionSubscribe.visibility = View.GONE
        buyButton.visibility = View.GONE
    }

    override fun showPaymentButton(price: Float) {
        lessonDescriptionSubscribe.visibility = View.GONE
        buyButton.visibility = View.VISIBLE
        cancelButton.visibility = View.GONE

        // The price and the currency symbol are filled into the string resource's format. For
        // example, 500.0 is formatted with the resource's placeholder for the price.
        buyButton.text = getString(
            R.string.schedule_lesson_descr_button_buy_text_with_arguments,
            price,
            PaymentSettings.CURRENCY_SYMBOL
        )
    }

	override fun changeLessonDescriptionSubscribe(text : String) {
		lessonDescriptionSubscribe.text = text
	}

	override fun coachItemEnable(arrowVisible: Boolean) {
        lessonDescriptionProfile.setArrowVisibility(arrowVisible)
    }

    /**
     * The profile and the bottom line start hidden and appear only when the lesson has a trainer.
     */
    private fun showLessonDescription(lessonData: TimeTableLessonData) {
        lessonDescriptionLessonName.text = lessonData.name.trim()

        lessonDescriptionBottomLine.visibility = View.GONE
        lessonDescriptionProfile.visibility = View.GONE

        lessonData.trainer?.let {
            // A blank short name falls back to fullName. For example, a name of "  " with fullName
            // "Anna Ivanova" shows the full name.
            val trainerName = if(it.name.isNotBlank()) {
                it.name
            } else {
                it.fullName
            }
            lessonDescriptionProfile.setName(trainerName)
			lessonDescriptionProfile.clearBackground()
			lessonDescriptionProfile.visibility = View.VISIBLE
			lessonDescriptionProfile.setArrowVisibility(false)
			lessonDescriptionBottomLine.visibility = View.VISIBLE
			lessonDescriptionProfile.visibility = View.VISIBLE
        }

        // The image and the addition are set even when there is no trainer, using empty strings,
        // but the profile stays GONE in that case.
        lessonDescriptionProfile.setImage(lessonData.trainer?.imageUrl ?: "")
        lessonDescriptionProfile.setAddition(lessonData.trainer?.position?.trim() ?: "")
        lessonDescriptionProfile.setOnClickListener {
            presenter.coachItemClicked()
        }

        // Here -1 means the count is not shown. For example, availability 5 shows "5" with the
        // free-space label.
        if (lessonData.availability != -1) {
            lessonDescriptionAvailability.visibility = View.VISIBLE
            lessonDescriptionFreeSpace.visibility = View.VISIBLE
            lessonDescriptionAvailability.text = lessonData.availability.toString()
        } else {
            lessonDescriptionFreeSpace.visibility = View.INVISIBLE
            lessonDescriptionAvailability.visibility = View.INVISIBLE
        }

        lessonDescriptionDate.text = lessonData.dateFormatted

        // A missing start time hides the separator and the end time together. A missing end time
        // hides only the separator, and an empty end text is still set below.
        if (lessonData.startTime.isNullOrEmpty()) {
            lessonDescriptionTimeSeparator.visibility = View.GONE
            lessonDescriptionEndTime.visibility = View.GONE
        }
        if (lessonData.endTime.isNullOrEmpty()) {
            lessonDescriptionTimeSeparator.visibility = View.GONE
        }
        lessonDescriptionStartTime.text = lessonData.startTime
        lessonDescriptionEndTime.text = lessonData.endTime

        // Any exception from parsing the colour, such as an unrecognised string, makes the tint
        // fall back to white.
        try {
            lessonDescriptionColor.setColorFilter(Color.parseColor(lessonData.color))
        } catch (e: Exception) {
            lessonDescriptionColor.setColorFilter(Color.WHITE)
        }
        lessonDescriptionDescription.text = lessonData.description

        lessonDescroptionCabinet.text = lessonData.place

        // The place icon is shown only when the place text is not blank.
        lessonPlaceImageView.visibility = if (lessonData.place.isBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun showShareDialog(descriptionInvite: String) {
    }
}
