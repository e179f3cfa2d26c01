/*
 * Fetches the remote settings version and the full settings JSON. Each request runs on a new
 * background thread and delivers its result on the Android main thread. Successful results go to
 * the output passed to the constructor, and errors go to a fresh ErrorHandler. The output decides,
 * from the version it receives, whether getNewSettings is called.
 */
package bramerex.ru.fitnesskit.app.app_data_parse.model.interactor

import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.app.app_data_parse.model.entity.ConfigDate
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.network.ServiceFactory

class ApplicationSettingsInteractor(private val versionInteractorOutput: ApplicationSettingsInteractorOutput) {

    fun getVersion() {
        ServiceFactory.getSettingsVersionApiService().getVersion()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { ErrorHandler().handle(it) },
                        onNext = { date: ConfigDate -> versionInteractorOutput.compareVersions(date.datetime) }
                )
    }

    fun getNewSettings() {
        ServiceFactory.getSettingsVersionApiService().getNewSettings()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { ErrorHandler().handle(it) },
                        onNext = { settings: JsonObject -> versionInteractorOutput.newSettingsDownloaded(settings) }
                )
    }
}
