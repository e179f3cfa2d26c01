/*
 * JSON body carrying one membership id as a string for the detail endpoint.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity

class IdBody(var id: String)
