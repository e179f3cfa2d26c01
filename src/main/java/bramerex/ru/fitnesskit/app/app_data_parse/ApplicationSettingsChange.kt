/*
 * Receives a downloaded settings JSON object and a new settings version string.
 */
package bramerex.ru.fitnesskit.app.app_data_parse

import com.google.gson.JsonObject

interface ApplicationSettingsChange {
    fun changeSettings(newSettings: JsonObject)
    fun changeVersion(newVersion: String)
}
