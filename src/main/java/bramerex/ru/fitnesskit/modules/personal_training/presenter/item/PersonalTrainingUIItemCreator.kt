/*
 * Builds the personal-training screen's row list from a list of services.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter.item

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service

interface PersonalTrainingUIItemCreator {
    fun create(services: List<Service>): List<Any>
}
