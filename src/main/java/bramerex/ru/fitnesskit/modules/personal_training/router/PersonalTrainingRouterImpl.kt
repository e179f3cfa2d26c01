/*
 * Opens a chat by swapping in a ChatFragment through the inherited fragment navigator, passing the
 * room id, an empty second argument and the title.
 */
package bramerex.ru.fitnesskit.modules.personal_training.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment

class PersonalTrainingRouterImpl(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator), PersonalTrainingRouter {

    override fun openChat(roomId: Int, title: String) {
        fragmentNavigator.changeFragment(ChatFragment.newInstance(roomId, "", title))
    }
}
