/*
 * Serializable record of one deposit's id, name and balance; bonus defaults to false.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import java.io.Serializable

class Deposit(
        var id: String,
        var name: String,
        var balance: Float,
        var bonus: Boolean = false
) : Serializable
