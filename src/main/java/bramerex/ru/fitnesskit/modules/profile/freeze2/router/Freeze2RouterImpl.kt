/*
 * Router that only keeps a reference to its BaseView.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.router

import bramerex.ru.fitnesskit.base.BaseView

class Freeze2RouterImpl(val view: BaseView)
