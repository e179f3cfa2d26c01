/*
 * Lets callers fetch strings and string arrays by resource id through an interface.
 */
package bramerex.ru.fitnesskit.base

interface ResourcesProvider {

    fun getString(resIdentifier: Int, vararg arguments: Any = arrayOf()): String
    fun getStringArray(resIdentifier: Int): Array<String>
}
