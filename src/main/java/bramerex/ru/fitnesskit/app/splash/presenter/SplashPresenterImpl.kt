package bramerex.ru.fitnesskit.app.splash.presenter

import android.content.Context
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.splash.router.SplashRouter
import bramerex.ru.fitnesskit.modules.selectclub.model.interactor.SelectClubInteractorImpl

/** Opens the club choice when the settings ask for it and no club was chosen yet, else the main app. */
class SplashPresenterImpl(private val context: Context, private val router: SplashRouter) : SplashPresenter {

    override fun splashCreate() {
        // Short-circuit: the chosen-club check runs only when the settings require choosing a
        // club.
        if (Settings.SHOULD_SELECT_CLUB && !SelectClubInteractorImpl.isClubChosen(context)) router.openSelectClub()
        else router.openMainApp()
    }
}
