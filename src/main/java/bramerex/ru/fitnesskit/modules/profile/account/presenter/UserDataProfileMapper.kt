/*
 * Flattens AccountData into an untyped list of profile rows.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

interface UserDataProfileMapper {
    fun map(from: AccountData): List<Any>
}
