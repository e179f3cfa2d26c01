/*
 * Single action: the user pressed the freeze control.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.presenter

interface Freeze2Presenter {
    fun freezePressed()
}
