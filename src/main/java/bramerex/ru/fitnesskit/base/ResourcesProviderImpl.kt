/*
 * Answers ResourcesProvider requests from the resources of the given Context.
 */
package bramerex.ru.fitnesskit.base

import android.content.Context

class ResourcesProviderImpl(private val context: Context) : ResourcesProvider {

    override fun getString(resIdentifier: Int, vararg arguments: Any): String {
        // With no arguments the plain getString is used, so the string is returned as stored and
        // not run through formatting.
        return if (arguments.isNotEmpty()) context.resources.getString(resIdentifier, *arguments)
        else context.resources.getString(resIdentifier)
    }

    override fun getStringArray(resIdentifier: Int): Array<String> {
        return context.resources.getStringArray(resIdentifier)
    }
}
