/*
 * Assembles the personal-training form as a fixed list of rows. Its labels are read from string
 * resources through the application context.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter.item

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class PersonalTrainingUIItemCreatorImpl : PersonalTrainingUIItemCreator {

    override fun create(services: List<Service>): List<Any> {
        val context = FitnessKitApp.getAppContext()
        // Rows in list order: a service row and a date row, each with an empty value and a divider
        // before it, then a time picker with no busy times, then the chat button and the
        // appointment button.
        return listOf(
                FullDividerItem(),
                ServicesTitleValueItem(context.getString(R.string.team_personal_appoitment_services), ""),
                FullDividerItem(),
                DateTitleValueItem(context.getString(R.string.team_personal_appoitment_date), ""),
                FullDividerItem(),
                TimePickerItem(),
                ChatButtonItem(context.getString(R.string.personal_training_button_chat)),
                SetAppointmentButtonItem(context.getString(R.string.personal_training_button_submit))
        )
    }
}
