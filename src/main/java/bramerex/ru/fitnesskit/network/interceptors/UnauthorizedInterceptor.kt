/*
 * Checks each response for HTTP 401. On a 401 it marks the shared User instance as not
 * authenticated and persists it through UserManager, and it returns the response itself unchanged.
 */
package bramerex.ru.fitnesskit.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.user.UserManager

class UnauthorizedInterceptor(private val userManager: UserManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (originalResponse.code() == 401) {
            User.instance.isAuthenticated = false
            userManager.persistUser()
        }

        return originalResponse
    }
}
