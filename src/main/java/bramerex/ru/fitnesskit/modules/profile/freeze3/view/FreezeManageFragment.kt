/*
 * Shows a membership's freeze balance, status and a range calendar, and sends a chosen freeze
 * period to the presenter after the user confirms it. The MembershipDetail travels in the fragment
 * arguments from newInstance, and initViewsKotlin reads it to fill the labels. The calendar
 * listeners write the shared fields startDateFreeze, endDateFreeze, confirmText and
 * isDateRangeSelected, and showConfirmDialog reads them to decide between a plain prompt and a
 * real confirmation. A range must be selected before the presenter is called. The freezed callback
 * then switches the status label to its frozen look.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze3.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

import java.util.Calendar
import java.util.Date

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.FirstDayDecorator
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.LastDayDecorator
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.MonthArrayTitleFormatter
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.PickDayDecorator
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.RangeDayDecorator
import bramerex.ru.fitnesskit.modules.profile.freeze3.FreezeManageAssembler
import bramerex.ru.fitnesskit.modules.profile.freeze3.presenter.FreezeManagePresenter
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail
import bramerex.ru.fitnesskit.ui.DefaultButton

class FreezeManageFragment : BaseFragment<FreezeManagePresenter>(), FreezeManagerView {
    private var membershipDetail: MembershipDetail? = null
    /**
     * Lateinit: assigned only in the range listener, and read only after that same listener sets
     * isDateRangeSelected to true, so the dialog never reads them before a range exists.
     */
    private lateinit var startDateFreeze: Date
    private lateinit var endDateFreeze: Date
    /**
     * Reads the arguments again on each call rather than using the cached field, and yields an
     * empty id when no detail was passed.
     */
    private fun getMembershipId(): String {
        val membershipDetail = arguments?.getSerializable(MEMBERSHIP_DETAIL_KEY) as MembershipDetail?
        return membershipDetail?.id ?: ""
    }
    companion object {
        private const val MEMBERSHIP_DETAIL_KEY = "membership_detail_key"

        /**
         * Putting the detail into the arguments Bundle lets Android restore it when it recreates
         * the fragment, which a constructor parameter would not survive.
         */
        fun newInstance(membershipDetail: MembershipDetail): FreezeManageFragment {
            val args = Bundle().apply {
                putSerializable(MEMBERSHIP_DETAIL_KEY, membershipDetail)
            }

            val fragment = FreezeManageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Lazy because requireContext throws until the fragment is attached, so building these
     * decorators at construction time would crash.
     */
    private val firstDayDecorator by lazy { FirstDayDecorator(requireContext()) }
    private val lastDayDecorator by lazy { LastDayDecorator(requireContext()) }
    private val rangeDayDecorator by lazy { RangeDayDecorator(requireContext()) }
    private val pickDayDecorator by lazy { PickDayDecorator(requireContext()) }

    override fun initPresenter() {
        FreezeManageAssembler().assemble(this)
    }

    override fun getLayoutResource(): Int = R.layout.freeze_manage_fragment

    override fun requestData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        membershipDetail = arguments?.getSerializable(MEMBERSHIP_DETAIL_KEY) as MembershipDetail?
    }

    override fun initViewsKotlin(root: View?, savedInstanceState: Bundle?) {
        super.initViewsKotlin(root, savedInstanceState)
        setToolbarTitle("Заморозка")
        showToolbarBackButton(true)
        // Without a detail the method returns here, leaving the labels, the freeze button and the
        // calendar unconfigured.
        val membershipDetail = arguments?.getSerializable(MEMBERSHIP_DETAIL_KEY) as MembershipDetail?
            ?: return

        // For example, a freezeBalance of 3 and a totalFreezeCount of 10 display as "3/10".
        val freezeBalance = "${membershipDetail.freezeBalance}/${membershipDetail.totalFreezeCount}"

        requireView().findViewById<TextView>(R.id.tvDaysLeft).text = freezeBalance
        val minFreezeCount = "Минимальный срок заморозки ${membershipDetail.minFreezeCount} дней"
        requireView().findViewById<TextView>(R.id.tvMinFreezeCount).text = minFreezeCount

        val statusText = membershipDetail.status
        val tvStatus: TextView = requireView().findViewById(R.id.tvStatus)
        setupStatusTextAndBackground(statusText, tvStatus)

        requireView().findViewById<DefaultButton>(R.id.freezeButton).setOnClickListener {
            showConfirmDialog()
        }

        val mcvCalendar = requireView().findViewById<MaterialCalendarView>(R.id.mcvCalendar)
        val from = Calendar.getInstance()
        from.add(Calendar.YEAR, 5)

        mcvCalendar.setWeekDayTextAppearance(R.style.CalendarWeekTextAppearance)
        mcvCalendar.setDateTextAppearance(R.style.CalendarDayTextAppearance)
        mcvCalendar.setHeaderTextAppearance(R.style.CalendarHeaderTextAppearance)
        mcvCalendar.leftArrowMask = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_calendar_start)
        mcvCalendar.rightArrowMask = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_calendar_end)
        mcvCalendar.selectionMode = MaterialCalendarView.SELECTION_MODE_RANGE
        mcvCalendar.addDecorators(
            firstDayDecorator,
            lastDayDecorator,
            rangeDayDecorator,
            pickDayDecorator
        )
        // Setting the minimum date to today stops past days from being picked as a freeze start.
        mcvCalendar.state().edit()
            .setMinimumDate(CalendarDay.today())
            .commit()

        mcvCalendar.setOnRangeSelectedListener { widget, dates ->
            if (dates.size > 0) {
                // The selected range arrives as a list of days, so its first and last elements are
                // the freeze bounds.
                val firstDay = dates[0]
                val lastDay = dates[dates.size - 1]
                val cal = Calendar.getInstance()
                // Calendar.set takes a zero-based month, matching CalendarDay's month here, which
                // is why the text below adds 1. The current time of day is kept from getInstance.
                cal.set(firstDay.year, firstDay.month, firstDay.day)
                startDateFreeze = cal.time

                // The same Calendar is reused, and cal.time returns a new Date each time, so
                // startDateFreeze is not changed by this second set.
                cal.set(lastDay.year, lastDay.month, lastDay.day)
                endDateFreeze = cal.time

                firstDayDecorator.addFirst(firstDay)
                lastDayDecorator.addLast(lastDay)
                rangeDayDecorator.addSelectedDays(dates)
                mcvCalendar.invalidateDecorators()

                // For example, a first day of 5 with month index 2 reads as "5.3." in the prompt.
                confirmText =
                    "Карта будет заморожена с\n${firstDay.day}.${firstDay.month + 1}.${firstDay.year} " +
                            "по ${lastDay.day}.${lastDay.month + 1}.${lastDay.year}.\nВы уверены?"
                isDateRangeSelected = true
            }
        }

        // Tapping a single day drops any earlier range state, so the dialog goes back to the
        // prompt-only mode until a full range is chosen again.
        mcvCalendar.setOnDateChangedListener { widget, date, selected ->
            pickDayDecorator.addPickDay(date)
            mcvCalendar.invalidateDecorators()
            confirmText = "Выберите даты, на которые нужно заморозить карту"
            isDateRangeSelected = false
        }
        // Month titles come from a resource array instead of the calendar's default formatting.
        val customMonths = mcvCalendar.getResources().getTextArray(R.array.custom_months)
        mcvCalendar.setTitleFormatter(MonthArrayTitleFormatter(customMonths))
    }

    private fun showConfirmDialog() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.freeze_confirm_dialog,
            null)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .show()

        dialogView.findViewById<TextView>(R.id.tvText).text = confirmText
        // In prompt mode the single button reads "ок". INVISIBLE hides the No button but still
        // keeps its space in the layout.
        dialogView.findViewById<TextView>(R.id.tvYes).text = if(isDateRangeSelected) "да" else "ок"
        dialogView.findViewById<TextView>(R.id.tvNo).visibility =
                if(isDateRangeSelected) View.VISIBLE else View.INVISIBLE

        dialogView.findViewById<TextView>(R.id.tvYes).setOnClickListener {
            // This is the only path that reaches the presenter. In prompt mode the button just
            // closes the dialog.
            if(isDateRangeSelected) {
                presenter.freezeClicked(getMembershipId(), startDateFreeze, endDateFreeze)
            }
            dialog.dismiss()
        }

        dialogView.findViewById<TextView>(R.id.tvNo).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Starting values used when the dialog opens before any date has been tapped.
     */
    private var confirmText: String =  "Выберите даты, на которые нужно заморозить карту"
    private var isDateRangeSelected: Boolean = false

    private fun setupStatusTextAndBackground(statusText: String, tvStatus: TextView) {
        // Only "NotActive" and "Active" are matched exactly; any other value, including an empty
        // string, gets the frozen text and style.
        when (statusText) {
            "NotActive" -> {
                tvStatus.text = "Неактивная"
                tvStatus.setTextColor(Color.parseColor("#B3B3B3"))
                tvStatus.setBackgroundResource(R.drawable.club_card_status_unactive_background)
            }
            "Active" -> {
                tvStatus.text = "Активная"
                tvStatus.setTextColor(Color.parseColor("#191919"))
                tvStatus.setBackgroundResource(R.drawable.club_card_status_active_background)
            }
            else -> {
                tvStatus.text = "Заморожена"
                tvStatus.setTextColor(Color.parseColor("#ffffff"))
                tvStatus.setBackgroundResource(R.drawable.club_card_status_freesen_background)
            }
        }
    }

    override fun freezed() {
        // The empty string deliberately falls into the else branch to show the frozen status.
        setupStatusTextAndBackground("", requireView().findViewById(R.id.tvStatus))
    }

}
