/*
 * Keeps cookie strings as one string set in private SharedPreferences: save replaces the whole
 * set, load reads it back and clear removes it.
 */
package bramerex.ru.fitnesskit.network.interceptors

import android.content.Context

class CookieManager(private val context: Context) {

    companion object {
        const val PREFERENCES_NAME = "coockie"
        const val COOKIE_ARG = "COOKIE_ARG"
    }

    fun save(cookies: Set<String>) {
        val editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit()

        editor.putStringSet(COOKIE_ARG, cookies)


        editor.apply()
    }

    fun load(): Set<String> {

        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        // When nothing is stored, an empty set comes back rather than null.
        return preferences.getStringSet(COOKIE_ARG, HashSet()) ?: setOf()
    }

    fun loadToken(): String {
        // The search ignores case and returns the whole first matching cookie string, or an empty
        // string when none matches.
        return load().firstOrNull { it.contains("token=", true) } ?: ""
    }

    fun clear() {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().apply {
            remove(COOKIE_ARG)
            apply()
        }
    }
}
