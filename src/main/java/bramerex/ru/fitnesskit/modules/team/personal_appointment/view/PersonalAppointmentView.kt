/*
 * Contract the personal-appointment presenter uses to drive its screen. It reads the three
 * nullable selection items, asks for date, time or service pickers, and calls updateView to
 * redraw.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.view

import java.util.Date

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.PersonalAppointmentDateTitleValueItem
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.ServiceTitleValueItem
import bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter.TimeTitleValueItem

interface PersonalAppointmentView: BaseView {
    /**
     * Each selection item may be null, so callers must check before use.
     */
    val dateItem: PersonalAppointmentDateTitleValueItem?
    val timeItem: TimeTitleValueItem?
    val servicesItem: ServiceTitleValueItem?

    fun showAvailableTrainers(items: List<Any>)
    /**
     * Takes a nullable start date, so the picker can be opened with no preset date.
     */
    fun showDatePicker(startDate: Date?)
    fun showTimePicker()
    fun showServicesPicker(services: List<Service>)
    fun updateView()
}
