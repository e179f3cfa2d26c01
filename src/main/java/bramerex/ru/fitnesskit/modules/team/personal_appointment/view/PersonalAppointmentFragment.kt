/*
 * Shows a personal appointment screen with two lists: parameter rows for service, date and time,
 * and a list of trainers, and forwards the user's picks to the presenter. Each list is a mutable
 * list wrapped by a LastAdapter built in init and attached to its RecyclerView in initViewsKotlin,
 * and every change to a list is followed by notifyDataSetChanged. The presenter fills the trainer
 * list through showAvailableTrainers and reaches the parameter rows through servicesItem, dateItem
 * and timeItem, then calls updateView. The chosen trainer is kept as an adapter position in
 * selectedTrainerIndex, which controls the services button and the enroll action.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.view

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.personal_appointment_fragment.*

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBinding
import bramerex.ru.fitnesskit.databinding.PersonalAppointmentTrainerItemBinding
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.PersonalAppointmentAssembler
import bramerex.ru.fitnesskit.modules.team.personal_appointment.PersonalAppointmentSettings
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentDateTitleValueItem
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentPresenter
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentTrainerItem
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.ServiceTitleValueItem
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.TimeTitleValueItem
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.util.DateFormatter
import bramerex.ru.fitnesskit.util.TimeFormatter

class PersonalAppointmentFragment: BaseFragment<PersonalAppointmentPresenter>(), PersonalAppointmentView {
    /**
     * Rows start with empty values, with dividers between them; the values are filled in later
     * through the item getters or the pickers.
     */
    private val parametersList = mutableListOf<Any>(
        FullDividerItem(),
        ServiceTitleValueItem(FitnessKitApp.getAppContext().getString(R.string.team_personal_appoitment_services), ""),
        FullDividerItem(),
        PersonalAppointmentDateTitleValueItem(FitnessKitApp.getAppContext().getString(R.string.team_personal_appoitment_date), ""),
        FullDividerItem(),
        TimeTitleValueItem(FitnessKitApp.getAppContext().getString(R.string.team_personal_appoitment_time), "")
    )
    val trainersList = mutableListOf<Any>()
    /**
     * -1 means no trainer is chosen. The value is a position in trainersList, which may also hold
     * divider rows.
     */
    var selectedTrainerIndex = -1

    private lateinit var parametersAdapter: LastAdapter
    private lateinit var trainersAdapter: LastAdapter

    /**
     * Runs at construction, before any view exists, so the click handlers touch presenter and
     * views only when they fire.
     */
    init {
        val service = Type<ComponentTitleValueItemBinding>(R.layout.component_title_value_item).onClick {
            presenter.serviceClicked()
        }

        val date = Type<ComponentTitleValueItemBinding>(R.layout.component_title_value_item).onClick {
            presenter.dateClicked()
        }

        val time = Type<ComponentTitleValueItemBinding>(R.layout.component_title_value_item).onClick {
            presenter.timeClicked()
        }

        // All three parameter types share one layout; the separate Type objects only send clicks
        // to different presenter calls.
        parametersAdapter = LastAdapter(parametersList, BR.item)
            .map<ServiceTitleValueItem>(service)
            .map<PersonalAppointmentDateTitleValueItem>(date)
            .map<TimeTitleValueItem>(time)
            .map<FullDividerItem>(R.layout.component_full_divider)

        val trainer = Type<PersonalAppointmentTrainerItemBinding>(R.layout.personal_appointment_trainer_item).onClick {
            // The position is read at click time, so it stays right after the list has changed.
            selectedTrainerIndex = it.adapterPosition
            servicesButton.isEnabled = true
            // A full rebind is needed so that the previously chosen row loses its highlight as
            // well as the new one gaining it.
            updateTrainers()
        }.onBind {
            // The position is read when the chat button is clicked, not when the row is bound, so
            // a recycled row still opens the chat for its current trainer.
            it.binding.chat.setOnClickListener { _ ->
                (trainersList[it.adapterPosition] as? PersonalAppointmentTrainerItem)?.let { item ->
                    presenter.chatClicked(item.trainerId)
                }
            }

            // Highlight the selected trainer
            context?.let { context ->
                val color = if (selectedTrainerIndex == it.adapterPosition) ContextCompat.getColor(context, R.color.grey_light) else ContextCompat.getColor(context, R.color.white)
                it.binding.container.setBackgroundColor(color)
            }

            context?.let {context ->
                GlideApp
                    .with(context)
                    .load((trainersList[it.adapterPosition] as PersonalAppointmentTrainerItem).photo)
                    .apply(RequestOptions.circleCropTransform())
                    .override(500)
                    .dontAnimate()
                    .placeholder(R.drawable.avatar)
                    .into(it.binding.image)
            }
        }

        trainersAdapter = LastAdapter(trainersList, BR.item)
            .map<PersonalAppointmentTrainerItem>(trainer)
            .map<FullDividerItem>(R.layout.component_full_divider)
    }

    fun updateTrainers() {
        trainersAdapter.notifyDataSetChanged()
    }

    /**
     * Returns null when nothing is chosen, when the index is out of range (for example after the
     * list shrank), or when the row at that index is a divider.
     */
    fun getSelectedTrainerId(): String? = if (selectedTrainerIndex >= 0 && selectedTrainerIndex < trainersList.size) {
        (trainersList[selectedTrainerIndex] as? PersonalAppointmentTrainerItem)?.trainerId
    } else {
        null
    }

    override fun initViewsKotlin(v: View, savedInstanceState: Bundle?) {
        super.initViewsKotlin(v, savedInstanceState)

        toolbarTitle = PersonalAppointmentSettings.TITLE

        servicesButton.setOnClickListener {
            // Does nothing when no trainer is chosen.
            getSelectedTrainerId()?.run {
                presenter.buyCoachServicesSelected(this)
            }
        }

        enrollButton.setOnClickListener {
            val selectedTrainerId = getSelectedTrainerId()
            // A null or empty id both lead to the alert, so the presenter is called only with a
            // non-empty trainer id.
            if (selectedTrainerId == null || selectedTrainerId.isEmpty()) {
                showAlert("", getString(R.string.team_personal_appoitment_alert_msg_select_trainer))
                return@setOnClickListener
            }

            presenter.enrollClicked(selectedTrainerId)
        }

        // selectedTrainerIndex is a field that outlives the view, so a recreated view gets the
        // button state back from it.
        servicesButton.isEnabled = selectedTrainerIndex >= 0 && selectedTrainerIndex < trainersList.size

        parametersAdapter.into(parameters)
        trainersAdapter.into(trainers)
    }

    override fun showServicesPicker(services: List<Service>) {
        // An empty list shows no dialog and makes no presenter call.
        if (services.isEmpty()) return

        context?.let {context ->
            val serviceNames = services.map{service -> service.name}.toTypedArray()
            AlertDialog.Builder(context)
                .setTitle(getString(R.string.team_personal_appoitment_select_service))
                .setSingleChoiceItems(serviceNames, 0, null)
                .setPositiveButton("\u041e\u041a") { dialog, _ ->
                    dialog.dismiss()
                    val listView = (dialog as AlertDialog).listView
                    // The first entry is pre-checked, so checkedItemPosition points at a row
                    // unless it was cleared. getItem returns the entry's displayed name, so the
                    // presenter gets a service name, and an empty string when that entry is not a
                    // String.
                    val selectedId = listView.adapter.getItem(listView.checkedItemPosition)
                    if (selectedId is String) {
                        presenter.serviceSelected(selectedId)
                    } else {
                        presenter.serviceSelected("")
                    }
                }
                .show()
        }
    }

    /**
     * Each read searches the list again and returns the same object that the adapter shows, so
     * changing its value and then calling updateView updates the row. These getters return null
     * only if the type is missing from parametersList.
     */
    override val servicesItem: ServiceTitleValueItem? get() = parametersList.filterIsInstance<ServiceTitleValueItem>().firstOrNull()

    override val dateItem: PersonalAppointmentDateTitleValueItem? get() = parametersList.filterIsInstance<PersonalAppointmentDateTitleValueItem>().firstOrNull()

    override val timeItem: TimeTitleValueItem? get() = parametersList.filterIsInstance<TimeTitleValueItem>().firstOrNull()

    override fun updateView() {
        parametersAdapter.notifyDataSetChanged()
    }

    /**
     * The picker always opens on today's date.
     */
    override fun showDatePicker(startDate: Date?) {
        val now = Calendar.getInstance()

        activity?.let {activity ->
            DatePickerDialog.newInstance(
                DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                    val calendar = Calendar.getInstance()
                    // Calendar months are 0-based, as is monthOfYear. Only the date fields are
                    // set, so the hour and minute are kept from the time the dialog was confirmed.
                    calendar.set(Calendar.YEAR, year)
                    calendar.set(Calendar.MONTH, monthOfYear)
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    dateItem?.let {dateItem ->
                        dateItem.value = DateFormatter.format(calendar.time)
                    }
                    // The row value changes before the rebind, so the new date is shown before the
                    // presenter reacts.
                    parametersAdapter.notifyDataSetChanged()
                    presenter.dateSelected(calendar.time)
                },
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
            ).show(activity.supportFragmentManager, "")
        }
    }

    override fun showTimePicker() {
        val now = Calendar.getInstance()

        activity?.let {activity ->
            TimePickerDialog.newInstance(
                TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute, _ ->
                    val calendar = Calendar.getInstance()
                    // Only the hour and minute are set, on today's date; for example, picking
                    // 14:30 yields today at 14:30 with the current seconds.
                    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                    calendar.set(Calendar.MINUTE, minute)
                    timeItem?.let {timeItem ->
                        timeItem.value = TimeFormatter.format(calendar.time)
                    }
                    parametersAdapter.notifyDataSetChanged()
                    presenter.timeSelected(calendar.time)

                },
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                true
            ).apply {
                version = TimePickerDialog.Version.VERSION_2
                isThemeDark = false
                // Limits the times that can be picked to steps of the configured hour, minute and
                // second intervals.
                setTimeInterval(
                    PersonalAppointmentSettings.HOUR_INTERVAL,
                    PersonalAppointmentSettings.MINUTE_INTERVAL,
                    PersonalAppointmentSettings.SECONDS_INTERVAL
                )
            }.show(activity.supportFragmentManager, "")
        }
    }

    override fun showAvailableTrainers(items: List<Any>) {
        // The old index would point into the replaced list, so the selection and the services
        // button are reset before the new items arrive.
        selectedTrainerIndex = -1
        servicesButton.isEnabled = false

        // The list is changed in place rather than replaced, because trainersAdapter holds this
        // same list instance.
        trainersList.clear()
        trainersList.addAll(items)
        trainersAdapter.notifyDataSetChanged()
    }

    override fun initPresenter() {
        // Hands this fragment to PersonalAppointmentAssembler; how it is wired to its presenter is
        // done there.
        PersonalAppointmentAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun getLayoutResource(): Int = R.layout.personal_appointment_fragment
}
