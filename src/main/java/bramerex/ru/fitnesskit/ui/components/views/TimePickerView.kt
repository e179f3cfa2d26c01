/*
 * Builds a time-slot picker from 21 radio buttons and three period tabs: morning, day and evening.
 * A tab click relabels every slot from that tab's start time, unchecks the enabled slots and
 * disables those whose label matches a busy slot. setBusyTime turns BusyTime intervals into slot
 * labels and keeps them in busyTimeList, so each later tab switch applies them again.
 * getSelectTime reads the label of the checked slot. Buttons are collected in onFinishInflate, so
 * setBusyTime and getSelectTime only see slots once inflation has finished.
 */
package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import java.util.Calendar
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.modules.personal_training.PersonalTrainingSettings
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.util.TimeFormatter

class TimePickerView(context: Context, attrs: AttributeSet?):
    LinearLayout(context, attrs),
    View.OnClickListener {

    /**
     * Filled in tag order "0" to "20", so index i here is the i-th slot after the tab's start
     * time.
     */
    private val buttonArrayList = mutableListOf<RadioButton>()
    /**
     * Has to match the number of tagged slot buttons in time_picker_view.
     */
    private val buttonCount: Int = 21
    /**
     * Holds slot start labels in TimeFormatter's format. They outlive tab switches, and
     * performBusyTime matches them against button text.
     */
    private var busyTimeList = mutableListOf<String>()

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.time_picker_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Time buttons are tagged with their index in the layout
        for (i in 0 until buttonCount) {
            buttonArrayList.add(findViewWithTag(i.toString()))
        }
        // Only one time button can stay checked at once
        for (button in buttonArrayList) {
            // Buttons are told apart by tag, and every other button is unchecked. Checking stays
            // with the clicked button's own toggle.
            button.setOnClickListener { view ->
                buttonArrayList
                    .filter { it.tag != view.tag }
                    .forEach { it.isChecked = false }
            }
        }
        findViewById<Button>(R.id.morning).setOnClickListener(this)
        findViewById<Button>(R.id.day).setOnClickListener(this)
        findViewById<Button>(R.id.evening).setOnClickListener(this)
        // Runs onClick for morning right away, so the slots carry labels from 08:00 and morning is
        // highlighted before any data comes in.
        findViewById<Button>(R.id.morning).performClick()
    }

    private fun clearChecked() {
        // Disabled (busy) buttons are skipped, so their checked state is left as it is.
        buttonArrayList.filter { it.isEnabled }.onEach { it.isChecked = false }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            R.id.morning -> {
                findViewById<Button>(R.id.morning).setTextColor(Settings.COLOR_PRIMARY)
                findViewById<Button>(R.id.day).setTextColor(ContextCompat.getColor(context, R.color.textDayGrey500NightGrey400))
                findViewById<Button>(R.id.evening).setTextColor(ContextCompat.getColor(context, R.color.textDayGrey500NightGrey400))
                // The order matters: labels change first, then checks are cleared, then busy slots
                // are disabled again. performBusyTime compares against the new text.
                setMorningTime()
                clearChecked()
                performBusyTime(busyTimeList)
            }
            R.id.day -> {
                findViewById<Button>(R.id.day).setTextColor(Settings.COLOR_PRIMARY)
                findViewById<Button>(R.id.morning).setTextColor(ContextCompat.getColor(context, R.color.textDayGrey500NightGrey400))
                findViewById<Button>(R.id.evening).setTextColor(ContextCompat.getColor(context, R.color.textDayGrey500NightGrey400))
                setDayTime()
                clearChecked()
                performBusyTime(busyTimeList)
            }
            R.id.evening -> {
                findViewById<Button>(R.id.evening).setTextColor(Settings.COLOR_PRIMARY)
                findViewById<Button>(R.id.morning).setTextColor(ContextCompat.getColor(context, R.color.textDayGrey500NightGrey400))
                findViewById<Button>(R.id.day).setTextColor(ContextCompat.getColor(context, R.color.textDayGrey500NightGrey400))
                setEveningTime()
                clearChecked()
                performBusyTime(busyTimeList)
            }
        }
    }

    private fun setTime(startTime: String) {
        val start = TimeFormatter.parse(startTime)

        val calendar = Calendar.getInstance()
        calendar.time = start
        // Button i gets start plus i times MINUTES_INTERVAL. With a 30-minute interval and
        // "13:00", button 0 reads 13:00 and button 20 reads 23:00.
        buttonArrayList.forEach {
            it.text = TimeFormatter.format(calendar.time)
            calendar.add(Calendar.MINUTE, PersonalTrainingSettings.MINUTES_INTERVAL)
        }
    }

    // Splits a busy interval into the slot start times it covers
    fun getBusyTimeList(busyTime: BusyTime): MutableList<String> {
        val busyTimeList = mutableListOf<String>()
        val start = TimeFormatter.parse(busyTime.startTime)
        val end = TimeFormatter.parse(busyTime.endTime)

        val calendar = Calendar.getInstance()
        calendar.time = start

        // The end is excluded. With a 30-minute step, 10:00 to 11:00 gives 10:00 and 10:30. If end
        // is not after start, the list is empty. Labels only match buttons when start falls on the
        // slot grid.
        while (calendar.time.before(end)) {
            val bTime = TimeFormatter.format(calendar.time)
            busyTimeList.add(bTime)
            calendar.add(Calendar.MINUTE, PersonalTrainingSettings.MINUTES_INTERVAL)
        }
        return busyTimeList
    }

    fun setBusyTime(busyTimeList: List<BusyTime>) {
        // Clearing first makes each call replace the busy set instead of adding to it.
        this.busyTimeList.clear()

        clearChecked()
        // Overlapping intervals can add the same label twice. Disabling the same button twice has
        // no further effect.
        busyTimeList.forEach { this.busyTimeList.addAll(getBusyTimeList(it)) }
        performBusyTime(this.busyTimeList)
    }

    fun performBusyTime(busyTime: MutableList<String>) {
        // Everything is enabled first, so slots that were busy under the old labels become free
        // again.
        buttonArrayList.onEach { it.isEnabled = true }
        busyTime.forEach {
            // Only the first button with that text is disabled. Labels outside the current tab's
            // range match no button and are ignored.
            buttonArrayList.firstOrNull{ button -> button.text.toString() == it }?.isEnabled = false
        }
    }

    private fun setMorningTime(){
        setTime("08:00")
    }

    private fun setDayTime(){
        setTime("13:00")
    }

    private fun setEveningTime(){
        setTime("18:00")
    }

    /**
     * Returns the text of the first checked button.
     */
    fun getSelectTime(): String {
        // With nothing checked this returns an empty string.
        return buttonArrayList.firstOrNull{ it.isChecked }?.text?.toString() ?: ""
    }
}
