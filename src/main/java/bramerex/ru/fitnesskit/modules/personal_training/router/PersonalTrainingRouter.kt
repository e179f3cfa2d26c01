/*
 * Base navigation plus opening a chat by room id and title.
 */
package bramerex.ru.fitnesskit.modules.personal_training.router

import bramerex.ru.fitnesskit.base.BaseRouter

interface PersonalTrainingRouter : BaseRouter {
    fun openChat(roomId: Int, title: String)
}
