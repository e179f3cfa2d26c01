/*
 * Starts a settings check with the version the caller currently holds.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.presenter

interface ApplicationSettingsPresenter {
    fun checkVersion(currentVersion: String)
}
