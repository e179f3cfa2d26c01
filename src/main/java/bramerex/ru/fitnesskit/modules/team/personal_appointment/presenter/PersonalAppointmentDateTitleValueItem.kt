/*
 * Subtype of TitleValueItem that adds nothing, passing title and value straight to the parent.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter

import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class PersonalAppointmentDateTitleValueItem(title: String, value: String) : TitleValueItem(title, value)
