/*
 * Shows one day's lessons in a RecyclerView, plus the error screens that can replace them, as the
 * view side of TimeTableDayPresenter. The day is stored as a string argument, parsed back in
 * requestData and handed to the presenter. The presenter answers through showLessons or one of the
 * show…Error methods. Rows come from a LastAdapter built over a mutable list owned by this
 * fragment, so the list and the adapter notifications must change together. Binding and click
 * handlers look items up in that list by adapter position.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.LastAdapter

import java.util.Date

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.TypeDesign
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTimetableBinding
import bramerex.ru.fitnesskit.databinding.ComponentTimetableV2Binding
import bramerex.ru.fitnesskit.modules.schedule.TimeTableAssembler
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.old.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.OldTimeTableLessonItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.SurgutTimeTableLessonItem
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTableDayPresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTableLessonItem
import bramerex.ru.fitnesskit.ui.components.items.EmptyDividerItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.UIUtils

class TimeTableDayFragment : BaseFragment<TimeTableDayPresenter>(), TimeTableDayView {
    companion object {
        private const val DATE_ARGUMENT = "DATE_ARGUMENT"

        /**
         * The date is stored as a DateFormatterJson string so it can travel in the Bundle, and
         * getDate reverses the conversion.
         */
        fun newInstance(date: Date): TimeTableDayFragment {
            val fragment = TimeTableDayFragment()
            val args = Bundle()
            args.putString(DATE_ARGUMENT, DateFormatterJson.format(date))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The adapter reads this same list instance, so showLessons refills it in place instead of
     * replacing it. It holds divider items as well as lesson items, hence the element type Any.
     */
    private val list = mutableListOf<Any>()
    /**
     * Each item class maps to its own layout. Both lesson item types share the same bind and click
     * handlers and differ only in the binding class that supplies the views.
     */
    private val adapter =
        LastAdapter(list, BR.item)
            .map<EmptyDividerItem>(R.layout.component_empty_divider)
            .map<FullDividerItem>(R.layout.component_full_divider)
            .map<OldTimeTableLessonItem, ComponentTimetableBinding>(R.layout.component_timetable) {
                // The adapter position indexes this fragment's list, which the adapter displays
                // directly.
                onBind {
                    onLessonBind(
                        it.adapterPosition,
                        it.binding.colorLessonImageView,
                        it.binding.teacherTextView
                    )
                }
                onClick {
                    lessonClicked(it.adapterPosition)
                }
            }

            .map<SurgutTimeTableLessonItem, ComponentTimetableV2Binding>(R.layout.component_timetable_v2) {
                onBind {
                    onLessonBind(
                        it.adapterPosition,
                        it.binding.colorLessonImageView,
                        it.binding.teacherTextView
                    )
                }
                onClick {
                    lessonClicked(it.adapterPosition)
                }
            }

    /**
     * This colours the lesson marker and may fill the teacher label. A blank colour string skips
     * colouring. An unparseable string such as "#12ab" makes parseColor throw, and the exception
     * is only logged, leaving the view as the layout drew it.
     */
    fun onLessonBind(position: Int, colorView: View, teacherTextView: TextView) {
        val item = list[position] as TimeTableLessonItem
        val lesson = item.data
        if (lesson.color.isNotEmpty()) {
            try {
                // SURGUT items tint their existing background drawable through UIUtils. Other
                // lesson items replace the background with a solid colour.
                when (item) {
                    is SurgutTimeTableLessonItem -> {
                        UIUtils.setColorDrawable(
                            Color.parseColor(lesson.color),
                            colorView.background
                        )
                    }
                    else -> {
                        colorView.setBackgroundColor(Color.parseColor(lesson.color))
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // The label is written only when the trainer's name is null or blank. It then gets
        // fullName, or an empty string when there is no trainer.
        if (lesson.trainer?.name.isNullOrBlank()) {
            teacherTextView.text = lesson.trainer?.fullName ?: ""
        }
    }

    fun lessonClicked(position: Int) {
        presenter.lessonClicked(list[position] as TimeTableLessonItem)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        // This runs after the base setup, once the view exists, because requireView throws when no
        // view is attached.
        adapter.into(requireView().findViewById(R.id.lessonsRecyclerView))
    }

    override fun initPresenter() {
        val assembler =
            TimeTableAssembler()
        assembler.assembleDay(this)
    }

    override fun requestData() {
        presenter.requestLessons(getDate())
    }

    private fun getDate(): Date {
        // A missing argument becomes an empty string. If parse yields null, today's date is used
        // instead.
        return arguments?.getString(DATE_ARGUMENT).orEmpty().let {
            DateFormatterJson.parse(it)
        } ?: Date()
    }

    /**
     * Every day page returns the same Filter.instance.
     */
    override fun getFilter() = Filter.instance

    /**
     * Only SURGUT uses the v2 layout, and OLD and any other design use the standard one.
     */
    override fun getLayoutResource() = when (Settings.DESIGN) {
        TypeDesign.SURGUT -> R.layout.timetable_date_fragment_v2
        else -> R.layout.timetable_date_fragment
    }

    override fun showLessons(lessons: List<Any>) {
        list.clear()
        list.addAll(lessons)
        adapter.notifyDataSetChanged()
        // An empty result shows the loading-error label rather than a blank list.
        if (list.isEmpty()) {
            addErrorLabel(getString(R.string.schedule_timetable_error_loading))
        } else {
            removeErrorLabel()
        }
        // addErrorScreen receives both of these views. In SURGUT design, this puts them back into
        // the list-visible state after a successful load.
        if (Settings.DESIGN == TypeDesign.SURGUT) {
            requireView().findViewById<RecyclerView>(R.id.lessonsRecyclerView).visibility =
                View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.containerForErrorFragment).visibility =
                View.GONE
        }
    }

    /**
     * All three error methods pass their own message and icon to addErrorScreen, along with the
     * same list and error container.
     */
    override fun showNoNetworkError() {
        addErrorScreen(
            getString(R.string.shedule_timetable_no_internet_connection),
            R.drawable.not_wifi,
            requireView().findViewById(R.id.lessonsRecyclerView),
            requireView().findViewById(R.id.containerForErrorFragment)
        )
    }

    override fun showScheduleNotCompiledError() {
        addErrorScreen(
            getString(R.string.schedule_timetable_schedule_not_compiled),
            R.drawable.calendar_circle,
            requireView().findViewById(R.id.lessonsRecyclerView),
            requireView().findViewById(R.id.containerForErrorFragment)
        )
    }

    /**
     * This error is distinct from an empty showLessons result, which only adds the loading-error
     * label.
     */
    override fun showLessonsNotFoundError() {
        addErrorScreen(
            getString(R.string.schedule_timetable_nothing_found),
            R.drawable.sad_smile,
            requireView().findViewById(R.id.lessonsRecyclerView),
            requireView().findViewById(R.id.containerForErrorFragment)
        )
    }
}
