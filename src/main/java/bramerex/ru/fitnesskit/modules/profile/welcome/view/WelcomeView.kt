/*
 * Welcome screen view adding nothing to BaseView.
 */
package bramerex.ru.fitnesskit.modules.profile.welcome.view

import bramerex.ru.fitnesskit.base.BaseView

interface WelcomeView : BaseView
