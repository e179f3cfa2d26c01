/*
 * Shared router that turns navigation requests into calls on FragmentNavigator; subclasses reuse
 * these routes and may keep the fragment they route for.
 */
package bramerex.ru.fitnesskit.base

import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment

open class BaseRouterImpl(
    protected var fragmentNavigator: FragmentNavigator
) : BaseRouter {

    /**
     * Stays null when the one-argument constructor is used; only the secondary constructor sets
     * it.
     */
    protected var fragment: Fragment? = null

    constructor(
        fragmentNavigator: FragmentNavigator,
        fragment: Fragment
    ) : this(fragmentNavigator) {
        this.fragment = fragment
    }

    override fun openSmsLogin() {
        fragmentNavigator.navigateToSmsLogin()
    }

    override fun openPendingModule() {
        fragmentNavigator.openPendingModule()
    }

    /**
     * Builds a new chat fragment carrying the given text and swaps it in through the navigator,
     * without touching the stored fragment.
     */
    override fun openChat(text: String) {
        val fragment = ChatFragment.newInstance(0, text)
        fragmentNavigator.changeFragment(fragment)
    }
}
