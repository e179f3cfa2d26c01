/*
 * Subtype of TitleValueItem that adds nothing to title and value.
 */
package bramerex.ru.fitnesskit.modules.team.personal_appointment.presenter

import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class ServiceTitleValueItem(title: String, value: String) : TitleValueItem(title, value)
