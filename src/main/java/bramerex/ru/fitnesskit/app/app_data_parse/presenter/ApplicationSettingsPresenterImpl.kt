/*
 * Checks whether the server's settings version differs from the caller's and, if so, downloads new
 * settings and hands them on. checkVersion stores the current version and asks the interactor,
 * which calls back compareVersions. A differing version replaces currentVersion and triggers
 * getNewSettings, and the interactor delivers the result to newSettingsDownloaded. That method
 * passes the version, then the settings, to ApplicationSettingsChange.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.presenter

import com.google.gson.JsonObject

import kotlin.properties.Delegates

import bramerex.ru.fitnesskit.app.app_data_parse.ApplicationSettingsChange
import bramerex.ru.fitnesskit.app.app_data_parse.model.interactor.ApplicationSettingsInteractor
import bramerex.ru.fitnesskit.app.app_data_parse.model.interactor.ApplicationSettingsInteractorOutput
import bramerex.ru.fitnesskit.util.SimpleDateTimeSecondsFormatter

class ApplicationSettingsPresenterImpl(private val applicationSettingsChange: ApplicationSettingsChange) :
        ApplicationSettingsInteractorOutput,
        ApplicationSettingsPresenter {

    private val versionInteractor = ApplicationSettingsInteractor(this)
    /**
     * Reading this before checkVersion assigns it throws IllegalStateException.
     */
    private var currentVersion: String by Delegates.notNull()

    override fun checkVersion(currentVersion: String) {
        this.currentVersion = currentVersion
        versionInteractor.getVersion()
    }

    override fun compareVersions(newVersion: String) {
        SimpleDateTimeSecondsFormatter.parse(newVersion).time
                .let { newTime ->
                    if (SimpleDateTimeSecondsFormatter.parse(currentVersion).time != newTime) {
                        // Updated before the download, so newSettingsDownloaded reports the new
                        // version.
                        currentVersion = newVersion
                        versionInteractor.getNewSettings()
                    }
                }
    }

    override fun newSettingsDownloaded(settings: JsonObject) {
        applicationSettingsChange.changeVersion(currentVersion)
        applicationSettingsChange.changeSettings(settings)
    }

}
