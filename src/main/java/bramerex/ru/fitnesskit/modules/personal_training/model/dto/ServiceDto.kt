/*
 * Nested service object sent under the "service" key of the trainer query.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.dto

class ServiceDto(
    val id: String,
    val duration: Int
)
