/*
 * Shows a personal training booking form as a RecyclerView of items supplied by the presenter, and
 * passes taps, dialog results and view queries back to it. The presenter fills the shared `list`
 * through showInfo, and every adapter binding reads its item from that same list by position, so
 * the list and the adapter must change together. The user picks a service first, then a date,
 * which is refused until a service is set. Choosing a date asks the presenter for the coach's busy
 * times, which the time picker row then displays.
 */
package bramerex.ru.fitnesskit.modules.personal_training.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentDefaultButtonItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentTimePickerItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBinding
import bramerex.ru.fitnesskit.modules.form.FormSettings
import bramerex.ru.fitnesskit.modules.personal_training.PersonalTrainingAssembler
import bramerex.ru.fitnesskit.modules.personal_training.presenter.PersonalTrainingPresenter
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.ChatButtonItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.DateTitleValueItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.ServicesTitleValueItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.SetAppointmentButtonItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.TimePickerItem
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.views.TimePickerView
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter
import bramerex.ru.fitnesskit.util.UIUtils
import java.util.Calendar

class PersonalTrainingFragment : BaseFragment<PersonalTrainingPresenter>(),
    PersonalTrainingView, DatePickerDialog.OnDateSetListener,
    TimePickerDialog.OnTimeSetListener {

    companion object {
        private const val COACH_ARGUMENT = "COACH_ARGUMENT"
        /**
         * The coach travels as a Parcelable in the fragment arguments; getCoachId reads it back
         * and gives an empty id when it is absent.
         */
        fun newInstance(coach: CoachData) = PersonalTrainingFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(COACH_ARGUMENT, coach)

            arguments = bundle
        }
    }

    /**
     * This is the adapter's backing store. It is only cleared and refilled in place, never
     * replaced, so the adapter always sees the same instance.
     */
    private var list = mutableListOf<Any>()

    /**
     * Each item class maps to its own layout. The services and date rows share one layout, and the
     * two button types share another, so the item's class, not the layout, decides which click
     * handler runs.
     */
    private val adapter =
        LastAdapter(list, BR.item)
            .map<HeaderItem>(R.layout.component_header_item)
            .map<FullDividerItem>(R.layout.component_full_divider)
            .map<ServicesTitleValueItem, ComponentTitleValueItemBinding>(R.layout.component_title_value_item) {
                onBind {
                    // The bind casts the list entry at the holder's position; this holds only
                    // while the mapped class matches what is stored there.
                    it.binding.item = list[it.adapterPosition] as ServicesTitleValueItem
                }
                onClick {
                    presenter.servicesPickerClicked()
                }
            }
            .map<DateTitleValueItem, ComponentTitleValueItemBinding>(R.layout.component_title_value_item) {
                onBind {
                    it.binding.item = list[it.adapterPosition] as DateTitleValueItem
                }
                onClick {
                    // If there is no services row, the safe-call chain yields null, which also
                    // counts as empty, so the alert is shown instead of the date picker.
                    if ((list.firstOrNull { it is ServicesTitleValueItem } as? ServicesTitleValueItem)?.value.isNullOrEmpty()) {
                        showAlert(
                            "",
                            getString(R.string.personal_training_alert_message_choose_services)
                        )
                    } else {
                        showDatePicker()
                    }
                }
            }
            .map<TimePickerItem, ComponentTimePickerItemBinding>(R.layout.component_time_picker_item) {
                onBind {
                    (list[it.adapterPosition] as TimePickerItem).let { item ->
                        it.binding.item = item
                        // Busy times are pushed into the picker view on every bind, so a refresh
                        // through showInfo updates the blocked slots.
                        it.binding.timePickerPersonalTraining.setBusyTime(item.busyTimes)
                    }
                }
            }
            .map<ChatButtonItem, ComponentDefaultButtonItemBinding>(R.layout.component_default_button_item) {
                onBind {
                    it.binding.item = list[it.adapterPosition] as ChatButtonItem
                }
                onClick {
                    presenter.navigateToChatClicked()
                }
            }
            .map<SetAppointmentButtonItem, ComponentDefaultButtonItemBinding>(R.layout.component_default_button_item) {
                onBind {
                    it.binding.item = list[it.adapterPosition] as SetAppointmentButtonItem
                }
                onClick {
                    presenter.submitClicked()
                }
            }

    override fun requestData() {
        presenter.requestData()
    }

    override fun getLayoutResource() = R.layout.personal_training_fragment

    override fun initPresenter() {
        PersonalTrainingAssembler().assemble(this)
    }

    override fun initViewsKotlin(view: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(view, savedInstanceState)
        setToolbarTitle(FormSettings.TITLE)
        showToolbarBackButton(true)
        // Attaches the adapter to the RecyclerView declared in personal_training_fragment.
        adapter.into(this.view!!.findViewById<RecyclerView>(R.id.recyclerView))
    }

    override fun showServicesPicker(services: List<Service>) {
        // With no services, the user gets an alert and no chooser opens.
        if (services.isEmpty()) {
            showAlert(
                "",
                getString(R.string.personal_training_alert_message_enroll_not_available)
            )
            return
        }
        // When the fragment has no context, for example after it is detached, nothing is shown.
        context?.let { context ->
            val items = services.map { it.name }
            AlertDialog.Builder(context)
                .setCustomTitle(
                    UIUtils.getAlertCustomTitle(context)
                        .apply {
                            text = getString(R.string.personal_training_text_choose)
                        })
                .setSingleChoiceItems(items.toTypedArray(), 0, null)
                .setPositiveButton("\u041e\u041a") { dialog, _ ->
                    dialog.dismiss()
                    // The chosen name comes from the dialog's list at the checked position. For
                    // services [A, B] with B tapped, the position is 1 and "B" is passed; a
                    // non-String item sends "".
                    val listView = (dialog as AlertDialog).listView
                    presenter.serviceSelected(
                        listView
                            .adapter
                            .getItem(listView.checkedItemPosition) as? String ?: ""
                    )
                }
                .show()
        }
    }

    /**
     * The dialog opens on today's date.
     */
    override fun showDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        context?.let { context ->
            val datePicker = DatePickerDialog(
                context,
                this,
                year,
                month,
                day)
            datePicker.show()
            // AlertDialog buttons exist only after show(), so they are recoloured after the dialog
            // is displayed.
            datePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.textDayBlack400NightWhite500))
            datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.textDayBlack400NightWhite500))
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        (list.firstOrNull {
            it is DateTitleValueItem
        } as? DateTitleValueItem)?.let {
            // DatePicker months are 0-based, like Calendar.MONTH, so they are stored directly. The
            // time of day stays at the current time.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }
            // The date row gets a display string, while the presenter receives the same day in the
            // JSON format.
            val date = MonthNameAndDateFormatter.format(calendar.time)
            it.value = date
            adapter.notifyDataSetChanged()

            presenter.requestCoachBusyTime(coachId, DateFormatterJson.format(calendar.time))
        }
    }

    override fun showInfo(data: List<Any>) {
        // The comparison is structural. When the presenter hands back this same list, for instance
        // what getData returned, clearing it would also empty `data`, so equal contents are left
        // as they are and only a redraw happens.
        if (list != data) {
            list.clear()
            list.addAll(data)
        }
        adapter.notifyDataSetChanged()
    }

    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {

    }

    override fun getCoachId() =
        arguments?.getParcelable<CoachData>(COACH_ARGUMENT)?.coachId ?: ""

    /**
     * The time picker lives inside a list row, so this needs the view to be created and that row
     * to be bound.
     */
    override fun getSelectedTime() =
        view!!.findViewById<TimePickerView>(R.id.timePickerPersonalTraining).getSelectTime()


    /**
     * Returns the live backing list, so changes made by the caller show up in the adapter.
     */
    override fun getData() = list

}
