/*
 * Callbacks of the settings interactor: a fetched version to compare and a downloaded settings
 * JSON.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.interactor

import com.google.gson.JsonObject

interface ApplicationSettingsInteractorOutput {
    fun compareVersions(newVersion: String)
    fun newSettingsDownloaded(settings: JsonObject)
}
