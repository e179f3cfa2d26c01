/*
 * Serializable debt with a float cost that defaults to zero.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import java.io.Serializable

class Debt(var cost: Float = 0f) : Serializable
