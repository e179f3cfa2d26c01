/*
 * List adapter for one day of the obsolete schedule. It reads the count and lessons from the
 * presenter on each call, so it stays in step after a reload. Rows use the platform two-line item.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter

class LessonsAdapter(private val activity: Activity?, private val presenter: SchedulePresenter, private val day: Int) : BaseAdapter() {

    override fun getCount() = presenter.getLessonsCount(day)

    override fun getItem(position: Int): Any = presenter.getLesson(day, position)

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses a recycled row; the parent supplies layout params without the row being attached.
        val row = convertView ?: LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false)
        val lesson = presenter.getLesson(day, position)
        row.findViewById<TextView>(android.R.id.text1).text = lesson.name
        // The second line joins start and end with a dash, followed by the place.
        row.findViewById<TextView>(android.R.id.text2).text = "${lesson.startTime} - ${lesson.endTime} ${lesson.place}"
        return row
    }
}
