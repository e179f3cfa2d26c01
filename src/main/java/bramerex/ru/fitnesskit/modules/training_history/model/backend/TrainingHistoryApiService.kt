/*
 * Retrofit endpoint for the client's training history. It takes no parameters and returns a list
 * of trainings.
 */
package bramerex.ru.fitnesskit.modules.training_history.model.backend

import io.reactivex.Observable

import bramerex.ru.fitnesskit.modules.training_history.model.entity.Training

import retrofit2.http.GET

interface TrainingHistoryApiService {

    @GET("/training_history/get_history/")
    fun getTrainingHistory(): Observable<List<Training>>
}
