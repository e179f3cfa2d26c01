/*
 * Once the request has run, reads the Set-Cookie headers of the response and stores the ones
 * carrying a token through CookieManager, then returns the response unchanged.
 */
package bramerex.ru.fitnesskit.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class SaveCookieInterceptor(private val cookieManager: CookieManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())

        if (!originalResponse.headers("Set-Cookie").isEmpty()) {

            val cookies = HashSet<String>()

            for (header in originalResponse.headers("Set-Cookie")) {
                // This match is case-sensitive, unlike the lookup in CookieManager.loadToken.
                if (header.contains("token=")) {
                    cookies.add(header)
                }
            }
            // Saving replaces the stored set, so it is skipped when no token header arrived and
            // the earlier cookies stay.
            if (cookies.isNotEmpty()) {
                cookieManager.save(cookies)
            }
        }

        return originalResponse
    }
}
