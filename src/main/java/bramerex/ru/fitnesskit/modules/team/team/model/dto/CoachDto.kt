/*
 * Coach as the backend sends it, parsed by Gson, with every field nullable. The team interactor
 * turns the nulls into empty strings, except the description, which stays nullable.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.dto

import com.google.gson.annotations.SerializedName

class CoachDto(
        val id: String?,
        val name: String?,
        val position: String?,
        val phone: String?,
        val email: String?,
        val description: String?,
        @SerializedName("image_url") val imageUrl: String?,
        @SerializedName("working_hours") val workingHours: String?,
        val departments: List<CoachDepartmentDto>?
)

class CoachDepartmentDto(val name: String?, val position: String?)
