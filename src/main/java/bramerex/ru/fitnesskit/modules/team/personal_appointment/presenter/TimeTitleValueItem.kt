/*
 * Marks a title/value pair as the time entry, with no behaviour of its own.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter

import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class TimeTitleValueItem(title: String, value: String) : TitleValueItem(title, value)
