/*
 * Retrofit endpoints returning the user's own analyses and the shared ones, each as an Observable
 * list of Analysis.
 */
package bramerex.ru.fitnesskit.modules.analysis.model.backend

import io.reactivex.Observable

import bramerex.ru.fitnesskit.modules.analysis.model.entity.Analysis

import retrofit2.http.GET

interface AnalysisWebDataStore {

    @GET("/analysis/get_analysis/")
    fun getAnalysis(): Observable<List<Analysis>>

    @GET("/analysis/get_shared_analysis/")
    fun getSharedAnalysis(): Observable<List<Analysis>>
}
