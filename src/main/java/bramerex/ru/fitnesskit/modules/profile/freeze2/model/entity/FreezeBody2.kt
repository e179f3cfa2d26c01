/*
 * Request payload holding a membership id plus freeze start and end dates as strings.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.model.entity

import retrofit2.http.Body

class FreezeBody2(
    @Body var id: String,
    @Body var start_date: String,
    @Body var end_date: String
)
