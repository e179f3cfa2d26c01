/*
 * Shows the details of one timetable lesson and switches its single action button between sign-up,
 * cancel, buy and blocked states as the presenter reports the user's status. The lesson arrives as
 * a parcelable fragment argument through newInstance; initViewsKotlin reads it back and fills
 * name, trainer, time, color, description and place once. The presenter, wired up by the assembler
 * in initPresenter, then calls the override methods to change the button, the status text and the
 * free-slots count. Each click on the button goes back to the presenter, through a confirmation
 * dialog when cancelling. The imageName field links changeUserBlock and showAvailability: once the
 * blocked image is set, later slot counts are not shown.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.yandex.metrica.YandexMetrica

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionAssembler
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter.LessonDescriptionPresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.ui.DefaultIconButton
import bramerex.ru.fitnesskit.ui.TrainerView
import bramerex.ru.fitnesskit.util.getDiffMinutesBetweenTwoDates

class LessonDescriptionFragment2 : BaseFragment<LessonDescriptionPresenter>(),
    LessonDescriptionView {
    override fun showLessonCancelErrorAlert(message: String) {
        // Delegates to the default body declared on LessonDescriptionView rather than to
        // BaseFragment, so the interface's own alert is used.
        super<LessonDescriptionView>.showLessonCancelErrorAlert(message)
    }

    companion object {
        const val LESSON_DATA_ARG = "LESSON_DATA_ARG"

        /**
         * The lesson must be passed here, because getLessonData and getCoachId read it only from
         * the arguments bundle under LESSON_DATA_ARG.
         */
        fun newInstance(lessonData: TimeTableLessonData): LessonDescriptionFragment2 {
            val lessonDescriptionFragmentV2 = LessonDescriptionFragment2()
            val bundle = Bundle()
            bundle.putParcelable(LESSON_DATA_ARG, lessonData)
            lessonDescriptionFragmentV2.arguments = bundle
            return lessonDescriptionFragmentV2
        }
    }

    /**
     * Rotation for the slots spinner; it stays null until initViewsKotlin loads it.
     */
    private var animateRotate: Animation? = null
    /**
     * Holds the tag of the free-space image; changeUserBlock sets it to "ic_no_lesson", and from
     * then on showAvailability stops showing slot counts.
     */
    private var imageName: String? = null

    override fun initPresenter() {
        LessonDescriptionAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun getLayoutResource(): Int {
        return R.layout.lesson_description_fragment_v2
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        this.setToolbarTitle(getString(R.string.schedule_lesson_descr_title_lesson))
        this.showToolbarBackButton(true)
        val imageFavourites = ImageView(context)
        imageFavourites.setImageResource(R.drawable.ic_favourites)

        val imageAdd = ImageView(context)
        imageAdd.setImageResource(R.drawable.ic_add_friend)
        // Only the add-friend image goes into the toolbar, and its click is forwarded to the
        // presenter's share flow.
        imageAdd.setOnClickListener { presenter.shareClicked() }
        this.addViewToToolbar(imageAdd)
        val lessonData = getLessonData()
        // Fills the static lesson fields from the argument before any presenter callback changes
        // the button or status.
        showLessonDescription(lessonData)
        animateRotate = AnimationUtils.loadAnimation(context, R.anim.rotate_center)

        requireView().findViewById<TextView>(R.id.lessonDescriptionAvailability)?.setTextColor(Settings.COLOR_PRIMARY)
    }

    override fun getLessonData(): TimeTableLessonData {
        val parcelable = arguments?.getParcelable<Parcelable>(LESSON_DATA_ARG)
        // A missing or wrongly typed argument yields a default TimeTableLessonData instead of
        // failing, so the screen still opens with empty fields.
        return if (parcelable is TimeTableLessonData) parcelable else TimeTableLessonData()
    }

    private fun showAskDialog() {
        // Both buttons share this listener, but only the positive button asks the presenter to
        // cancel; the negative one just lets the dialog close.
        val listener = DialogInterface.OnClickListener { _, which -> if (which == DialogInterface.BUTTON_POSITIVE) presenter.cancelClicked() }
        val alertDialog: AlertDialog = AlertDialog.Builder(context)
            .setMessage(getString(R.string.schedule_lesson_descr_alert_msg_are_you_sure_cancel_lesson))
            .setPositiveButton(getString(R.string.button_text_yes), listener)
            .setNegativeButton(getString(R.string.button_text_no), listener)
            .create()
        // Button colors are set on show because AlertDialog creates its buttons only while it is
        // being shown, so getButton returns nothing before that.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textDayBlack400NightWhite500
                )
            )
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textDayBlack400NightWhite500
                )
            )
        }
        alertDialog.show()
    }

    /**
     * Decides the click outcome from the button's current text: a title containing ENROLL_LESSON
     * starts sign-up, and any other title, such as an error title set by showErrorOnButton, goes
     * to errorClicked.
     */
    private fun subscribe() {
        val title = requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy).getButtonText()
        if (title.contains(LessonDescriptionSettings.ENROLL_LESSON)) {
            presenter.subscribeClicked()
        } else {
            presenter.errorClicked()
        }
    }

    override fun showAppointmentButton(title: String) {
        requireView().findViewById<TextView>(R.id.textStatus).visibility = View.GONE
        val isEnable = title != LessonDescriptionSettings.NO_SLOTS_AVAILABLE
        // The button is enabled first for every title; the branches below then choose whether it
        // gets a title and a click handler.
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
            .changeButtonStateOrType(DefaultIconButton.BUTTON_TYPE_ENABLE)
        when (title) {
            "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0435\u0434\u043e\u0441\u0442\u0443\u043f\u043d\u0430" -> {
                changeUserBlock(title)
                requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
                    .setOnClickListener { subscribe() }
            }
            "\u0417\u0430\u043d\u044f\u0442\u0438\u0435 \u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d\u043e" -> {
                changeUserBlock(title)
            }
            // For no slots, changeUserBlock also reveals the enroll-to-list button.
            LessonDescriptionSettings.NO_SLOTS_AVAILABLE -> {
                changeUserBlock(LessonDescriptionSettings.NO_SLOTS_AVAILABLE)
            }
            else -> {
                // Any other title becomes the button text, and subscribe later checks that text to
                // choose sign-up or the error path.
                requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
                    .setButtonTitle(title)
                requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
                    .setOnClickListener { subscribe() }
            }
        }
    }

    override fun showAppointmentButtonDisabled() {
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
            .changeButtonStateOrType(DefaultIconButton.BUTTON_TYPE_DISABLE)
    }

    /**
     * Puts the screen into the "already booked" mode: status text visible, button restyled as
     * cancel, and clicks open the confirmation dialog.
     */
    override fun showRecordInfo() {
        requireView().findViewById<TextView>(R.id.textStatus).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.textStatus).text =
            getString(R.string.schedule_lesson_descr_text_lesson_is_sheduled)
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy).setButtonTitle(
            getString(R.string.schedule_lesson_descr_button_text_cancel_lesson)
        )
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
            .changeButtonStateOrType(DefaultIconButton.BUTTON_TYPE_CANCEL)
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
            .setOnClickListener { showAskDialog() }
    }

    override fun showPaymentButton(price: Float) {
        requireView().findViewById<Group>(R.id.groupPaidLesson).visibility = View.VISIBLE
        // The Float is printed as-is, so a price of 500 shows as "500.0" followed by the currency
        // symbol.
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy).setButtonTitle(
            "$price ${PaymentSettings.CURRENCY_SYMBOL}"
        )
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
            .changeButtonStateOrType(DefaultIconButton.BUTTON_TYPE_ENABLE)
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy).setOnClickListener { presenter.buyClicked() }
    }

    override fun changeLessonDescriptionSubscribe(text: String){
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy).setButtonTitle(text)
    }

    override fun getCoachId(): String {
        // Reads the argument again and falls back to an empty string when the lesson, its trainer
        // or the id is absent.
        return this.arguments?.getParcelable<TimeTableLessonData>(LESSON_DATA_ARG)?.trainer?.crmId
            .orEmpty()
    }

    override fun coachItemEnable(visibility: Boolean) {
        requireView().findViewById<TrainerView>(R.id.trainerView).showHideArrow(visibility)
    }

    /**
     * Clears and hides the old count before loading; the spinner runs only when the lesson's
     * availability is not -1, and with -1 any running rotation is removed.
     */
    override fun showAvailableSlotsLoadingAnimation() {
        requireView().findViewById<TextView>(R.id.lessonDescriptionAvailability).text = ""
        requireView().findViewById<TextView>(R.id.lessonDescriptionAvailability).visibility =
            View.GONE
        if (getLessonData().availability != -1) {
            val imageSlotsLoading = requireView().findViewById<ImageView>(R.id.imageLoading)
            imageSlotsLoading.startAnimation(this.animateRotate)
            imageSlotsLoading.visibility = View.VISIBLE
        } else {
            val imageSlotsLoading = requireView().findViewById<ImageView>(R.id.imageLoading)
            imageSlotsLoading.setAnimation(null)
            imageSlotsLoading.visibility = View.GONE
        }
    }

    override fun showAvailableSlots(value: Int) {
        val imageSlotsLoading = requireView().findViewById<ImageView>(R.id.imageLoading)
        if (imageSlotsLoading == null) return
        imageSlotsLoading.setAnimation(null)
        // Fades the spinner out over 300 ms; the count appears only when that fade ends, so the
        // two never overlap.
        imageSlotsLoading.animate().alpha(0f).setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    imageSlotsLoading.visibility = View.GONE
                    // This runs after a delay; by then the view may be gone, and
                    // showAvailability then does nothing.
                    showAvailability(value.toString())
                }
            })
    }

    private fun showAvailability(text: String) {
        // After changeUserBlock has set the blocked image, the count stays hidden even when slots
        // are reported.
        if (imageName == "ic_no_lesson") return
        val lessonDescriptionAvailability = view?.findViewById<TextView>(
            R.id.lessonDescriptionAvailability
        ) ?: return
        // Starts from alpha 0 so the text fades in over 500 ms; clearing the listener keeps an
        // earlier listener on this view's animator from firing again.
        lessonDescriptionAvailability.alpha = 0f
        lessonDescriptionAvailability.visibility = View.VISIBLE
        lessonDescriptionAvailability.text = text
        lessonDescriptionAvailability.animate().alpha(1f).setDuration(500)
            .setListener(null)
    }

    override fun hideAppointmentButton() {
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
            .changeButtonStateOrType(DefaultIconButton.BUTTON_TYPE_DISABLE)
        // Disables the button and shows NO_ENTRY in the free-space block, which also stops later
        // slot counts from appearing.
        changeUserBlock(LessonDescriptionSettings.NO_ENTRY)
    }

    override fun showErrorOnButton(title: String) {
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
            .setButtonTitle(title)
        requireView().findViewById<DefaultIconButton>(R.id.buttonSignupCancelOrBuy)
            .changeButtonStateOrType(DefaultIconButton.BUTTON_TYPE_ENABLE)
    }

    /**
     * Shows the free-space group with the blocked image and the given title. The tag is set and
     * read back so imageName matches the image in use. The enroll-to-list button is only ever
     * shown here, never hidden.
     */
    private fun changeUserBlock(title: String) {
        requireView().findViewById<Group>(R.id.freeSpaceGroup).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.imageView6).tag = "ic_no_lesson"
        requireView().findViewById<ImageView>(R.id.imageView6)
            .setImageResource(R.drawable.ic_no_lesson)
        imageName = requireView().findViewById<ImageView>(R.id.imageView6).tag.toString()
        val textFreeSpace = requireView().findViewById<TextView>(R.id.lessonDescriptionFreeSpace)
        textFreeSpace.text = title
        if (title == LessonDescriptionSettings.NO_SLOTS_AVAILABLE) {
            requireView().findViewById<TextView>(R.id.buttonEnrollToList).visibility = View.VISIBLE
        }
    }

    private fun showLessonDescription(data: TimeTableLessonData) {
        requireView().findViewById<TextView>(R.id.lessonDescriptionLessonName).text =
            data.name.trim()

        // The trainer row stays hidden unless the lesson has a trainer; a blank short name falls
        // back to the full name.
        requireView().findViewById<TrainerView>(R.id.trainerView).visibility = View.GONE
        data.trainer?.let { trainerData ->
            val name = if (trainerData.name.isBlank()) trainerData.fullName else trainerData.name
            requireView().findViewById<TrainerView>(R.id.trainerView)
                .setTitle(name)
            requireView().findViewById<TrainerView>(R.id.trainerView).visibility = View.VISIBLE
            requireView().findViewById<TrainerView>(R.id.trainerView).showHideArrow(false)
        }
        // Avatar, subtitle and click are set even without a trainer; they use empty strings and
        // only matter once the row is visible.
        requireView().findViewById<TrainerView>(R.id.trainerView)
            .setAvatar(data.trainer?.imageUrl.orEmpty())
        requireView().findViewById<TrainerView>(R.id.trainerView)
            .setSubtitle(data.trainer?.position?.trim().orEmpty())
        requireView().findViewById<TrainerView>(R.id.trainerView)
            .setOnClickListener { presenter.coachItemClicked() }
        // An availability of -1 hides the free-space group; any other value, including 0, is shown
        // as the count.
        if (data.availability != -1) {
            requireView().findViewById<Group>(R.id.freeSpaceGroup).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.lessonDescriptionAvailability).text =
                data.availability.toString()
        } else {
            requireView().findViewById<Group>(R.id.freeSpaceGroup).visibility = View.GONE
        }

        // An existing booking switches the button to cancel mode at once, before the presenter
        // reports anything.
        if (data.appointment)
            showRecordInfo()

        if (data.pay) {
            requireView().findViewById<Group>(R.id.groupPaidLesson).visibility = View.VISIBLE
        }

        // Builds "date | start - end | N" plus the minutes text. If only the start time is
        // present, the text ends with " - ". If only the end time is present, it follows the date
        // without a separator.
        val resultDate = StringBuilder(data.dateFormatted)
        if (!data.startTime.isNullOrEmpty()) {
            resultDate.append(" | ").append(data.startTime).append(" - ")
        }
        if (!data.endTime.isNullOrEmpty()) {
            resultDate.append(data.endTime)
        }
        tryFillLessonDuration(data, resultDate)

        requireView().findViewById<TextView>(R.id.lessonDescriptionTime).text = resultDate
        // Color.parseColor throws on text it cannot parse, so the catch falls back to the app's
        // primary color.
        try {
            requireView().findViewById<ImageView>(R.id.lessonDescriptionColor)
                .setBackgroundColor(Color.parseColor(data.color))
        } catch (e: Exception) {
            requireView().findViewById<ImageView>(R.id.lessonDescriptionColor)
                .setBackgroundColor(resources.getColor(R.color.colorPrimary))
        }
        // An empty description hides the "about" heading; the description text view itself is left
        // unchanged.
        if (data.description.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.textAbout).visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.lessonDescriptionDescription).text =
                data.description
        }
        requireView().findViewById<TextView>(R.id.lessonDescroptionCabinet).text = data.place
    }

    private fun tryFillLessonDuration(data: TimeTableLessonData, resultDate: StringBuilder) {
        // The helper returns null when no duration can be worked out, and then nothing is
        // appended.
        val timeDifferenceInMinutes = getDiffMinutesBetweenTwoDates(data.dateFormatted, data.startTime, data.endTime)

        timeDifferenceInMinutes?.let {
            resultDate.append(" | ").append(it.toString()).append(getString(R.string.text_minutes))
        }
    }

    override fun showShareDialog(descriptionInvite: String) {
        // The share event is reported before the chooser opens, so it is counted even if the user
        // dismisses the chooser.
        YandexMetrica.reportEvent(MetricaEvent.SHARE_IN_SOCIALS)
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_TEXT, descriptionInvite)
        intent.type = "text/plain"
        // A chooser with no title lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(intent, null))
    }
}
