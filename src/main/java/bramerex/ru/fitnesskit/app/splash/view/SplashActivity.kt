/*
 * Splash screen that assembles its dependencies, hands control to the presenter and closes itself.
 */
package bramerex.ru.fitnesskit.app.splash.view

import android.os.Bundle

import bramerex.ru.fitnesskit.app.splash.SplashAssembler
import bramerex.ru.fitnesskit.app.splash.presenter.SplashPresenter
import bramerex.ru.fitnesskit.base.BaseActivity

class SplashActivity : BaseActivity(), SplashView {

    lateinit var presenter: SplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SplashAssembler().assemble(this)
        // presenter is lateinit and never set in this class, so the assembler call above must
        // assign it or this throws UninitializedPropertyAccessException.
        presenter.splashCreate()
        finish()
    }

}
