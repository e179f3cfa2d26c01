/*
 * Adds each cookie string stored by the CookieManager to the outgoing request as a separate Cookie
 * header, then sends the rebuilt request on.
 */
package bramerex.ru.fitnesskit.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesInterceptor(private val cookieManager: CookieManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        for (cookie in cookieManager.load()) {
            builder.addHeader("Cookie", cookie)
        }

        return chain.proceed(builder.build())
    }
}
