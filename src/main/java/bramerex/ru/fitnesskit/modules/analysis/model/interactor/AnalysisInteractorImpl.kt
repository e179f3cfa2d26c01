/*
 * Loads the list of analyses, first from the local database and then from the network. The result
 * goes to interactorOutput as title and file URL pairs. The analysis field holds the last list
 * that was saved, and both the network success path and the error path read it.
 */
package bramerex.ru.fitnesskit.modules.analysis.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.analysis.model.backend.AnalysisWebDataStore
import bramerex.ru.fitnesskit.modules.analysis.model.entity.Analysis
import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

class AnalysisInteractorImpl(db: DB) : AnalysisInteractor(db) {

    /**
     * Cache of the entities last read or saved. The network map step deletes these exact objects
     * from the database before it saves the new list.
     */
    var analysis: List<Analysis> = arrayListOf()

    /**
     * interactorOutput is called once at once with the stored data, then again when the request
     * finishes. On failure it receives the unchanged cached list.
     */
    override fun loadAnalysis() {
        analysis = loadAnalysisFromDB()
        interactorOutput.analysisReceived(analysis.map { AnalysisData(it.title, it.fileUrl) })
        val analysisDataStore: AnalysisWebDataStore = ServiceFactory.getAnalysisWebDataStore()
        (if (User.instance.isAuthenticated()) analysisDataStore.getAnalysis() else
            analysisDataStore.getSharedAnalysis())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // This runs on the main thread because observeOn comes before map. The old
                    // list is deleted, the new list is saved, and only then is the field replaced.
                    // If the request fails, the database and the field stay untouched.
                    db.deleteObjects(analysis)
                    db.persistObjects(it)
                    analysis = it
                    it.map { AnalysisData(it.title, it.fileUrl) }
                }
                .subscribeBy(onError = {
                    interactorOutput.analysisReceived(analysis.map { AnalysisData(it.title, it.fileUrl) })
                }, onNext = {
                    interactorOutput.analysisReceived(it)
                })
    }

    /**
     * Reads every stored Analysis object through DB.allObjects.
     */
    fun loadAnalysisFromDB(): List<Analysis> {
        return db.allObjects(Analysis::class.java)
    }
}
