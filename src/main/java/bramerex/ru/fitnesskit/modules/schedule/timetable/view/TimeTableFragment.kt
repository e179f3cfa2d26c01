/*
 * Shows a timetable as a swipeable pager of per-day pages kept in step with a week-strip day
 * picker. It picks the layout and where the filter indicator sits from Settings.DESIGN. The picker
 * must be configured before the pager is built, because the pager takes its page count and
 * starting page from the picker. Swiping a page selects that day in the picker and asks the
 * presenter for its lessons, while tapping a day in the picker moves the pager. When the presenter
 * reports loaded lessons, the pager's adapter is detached and reattached so its day pages are
 * rebuilt.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import java.util.Calendar
import java.util.Date
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.WeeksPickerButtonType
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.schedule.TimeTableAssembler
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTablePresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view.WeekView
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view.WeeksAdapter
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view.WeeksPickerView
import bramerex.ru.fitnesskit.ui.FilterIndicatorView
import bramerex.ru.fitnesskit.util.UIUtils

class TimeTableFragment : BaseFragment<TimeTablePresenter>(), TimeTableView {

    /**
     * Fixed when the fragment is created, this is both the start of the picker's range and the
     * base date from which each page's date is computed, so page indices and picker day indices
     * refer to the same days.
     */
    private val currentDate = Date()
    lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun getLayoutResource(): Int {
        return if (Settings.DESIGN == TypeDesign.SURGUT) R.layout.timetable_fragment_v2 else R.layout.timetable_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default fee flag is applied to the shared Filter only when no criteria are set yet,
        // so a filter chosen earlier survives fragment recreation.
        if (Filter.instance.isEmpty()) {
            Filter.instance.feeFree = Settings.DEFAULT_TIMETABLE_FILTER
        }
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle("", 0)
        // Order matters: initDaysViewPager reads getDaysCount and getSelectedDay from the picker,
        // which initWeeksPickerView configures first.
        initWeeksPickerView()
        initDaysViewPager()
        if (Settings.DESIGN == TypeDesign.SURGUT) {
            initFilterIndicatorView(requireView().findViewById(R.id.filterIndicatorView))
            UIUtils.setColorDrawable(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                requireView().findViewById<FilterIndicatorView>(R.id.filterIndicatorView).background)
        } else {
            val weeksPickerView: WeeksPickerView = requireView().findViewById(R.id.weeksPickerView)
            initFilterIndicatorView(weeksPickerView.findViewById(R.id.filterIndicatorView))
        }
    }

    private fun initFilterIndicatorView(filterIndicatorView: FilterIndicatorView) {
        // The indicator appears only when the filter holds criteria; in the SURGUT design the
        // filter icon is hidden and the badge text shows the number of criteria instead.
        if (!Filter.instance.isEmpty()) {
            filterIndicatorView.showIndicator()
            if (Settings.DESIGN == TypeDesign.SURGUT) {
                filterIndicatorView.hideFilter()
                (filterIndicatorView.findViewById<TextView>(R.id.indicator)).setText(
                    Filter.instance.getCount().toString())
            }
        }
        filterIndicatorView.setOnClickListener(View.OnClickListener {
            presenter.filterClicked()
        })
    }

    private fun initDaysViewPager() {
        val pager: ViewPager2 = requireView().findViewById<ViewPager2>(R.id.daysViewPager)
        pager.setAdapter(
            TimeTableDaysAdapter(
                this,
                requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView).getDaysCount()))
        // Passing false jumps straight to the picker's selected day without a scroll animation.
        requireView().findViewById<ViewPager2>(R.id.daysViewPager)
            .setCurrentItem(
                requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView).getSelectedDay(),
            false
        )
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView).selectDay(position)
                // The position serves as the day index for both the picker and the presenter, so
                // one value keeps the strip, the page and the loaded lessons aligned.
                presenter.requestLessons(position)
            }
        }
        requireView().findViewById<ViewPager2>(R.id.daysViewPager)
            ?.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<ViewPager2>(R.id.daysViewPager)
            ?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun initWeeksPickerView() {
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = currentDate
        // The picker range runs from today to the same day next month, for example 10 March to 10
        // April.
        calendar.add(Calendar.MONTH, 1)
        requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView).configure(currentDate, calendar.time)
        requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView).setDayClickedListener(object: WeekView.DayClickListener {
                override fun onClick(day: Int) {
                    requireView().findViewById<ViewPager2>(R.id.daysViewPager)
                        .setCurrentItem(day, false)
                    requireView().findViewById<ViewPager2>(R.id.daysViewPager).adapter?.notifyDataSetChanged()
                }
            })

        // The club-change button is wired only when both the schedule button type is SELECT_CLUB
        // and the OLD design is active.
        if (ScheduleSettings.WEEKS_PICKER_BUTTON_TYPE == WeeksPickerButtonType.SELECT_CLUB
            && Settings.DESIGN == TypeDesign.OLD
        ) {
            requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView)
                .setChangeClubListener(object : WeekView.ChangeClubListener {
                    override fun onClick() {
                        presenter.selectClubClicked()
                    }
                })
        }
    }

    override fun lessonsLoaded(startPosition: Int) {
        reloadTimeTable()
    }

    private fun reloadTimeTable() {
        // The current page is saved first so the user stays on the same day after the adapter is
        // swapped back in.
        val selectedPosition: Int =
            requireView().findViewById<ViewPager2>(R.id.daysViewPager).getCurrentItem()
        requireView().findViewById<ViewPager2>(R.id.daysViewPager).adapter?.notifyDataSetChanged()
        val adapter: RecyclerView.Adapter<*>? =
            requireView().findViewById<ViewPager2>(R.id.daysViewPager).adapter
        // Setting the adapter to null and then back to the same instance makes the pager drop and
        // recreate its day pages, so they show the newly loaded lessons.
        requireView().findViewById<ViewPager2>(R.id.daysViewPager).adapter = null
        requireView().findViewById<ViewPager2>(R.id.daysViewPager).adapter = adapter
        requireView().findViewById<ViewPager2>(R.id.daysViewPager)
            .setCurrentItem(selectedPosition, false)
    }

    override fun initPresenter() {
        TimeTableAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestLessons()
    }

    /**
     * The page count is fixed when the adapter is built from the picker's day count, and each page
     * gets the date lying position days on from currentDate as worked out by WeeksAdapter.getDate.
     */
    inner class TimeTableDaysAdapter(fragment: Fragment, private val daysCount: Int) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return daysCount
        }

        override fun createFragment(position: Int): Fragment {
            return TimeTableDayFragment.newInstance(
                WeeksAdapter.getDate(
                    position,
                    currentDate
                )
            )
        }
    }

}
