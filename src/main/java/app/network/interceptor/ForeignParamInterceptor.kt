/*
 * Reads the stored token, then checks the default time zone id and the request URL; product and
 * structure URLs on zones outside Iran get isForeign and isLogin flags appended. Every path ends
 * in proceedWithToken, which adds the token as the Authorization header when one exists.
 */
package app.network.interceptor

import android.content.SharedPreferences
import app.search.filter.StateHelper
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Locale
import java.util.TimeZone

/**
 * Interceptor that appends isForeign=true query param
 * when device timezone is NOT Iran/Tehran,
 * based on endpoint.
 */
class ForeignParamInterceptor(
    private val preferences: SharedPreferences
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        // This is read once per request; a null token means no Authorization header and
        // isLogin=false.
        val token = StateHelper.readToken(preferences)

        val timeZone = TimeZone.getDefault()
        val timeZoneName = timeZone.id

        // This is a substring match on the zone id, so Asia/Tehran and Iran both leave the URL
        // unchanged.
        val isIran =
            timeZoneName.contains("Iran") ||
            timeZoneName.contains("Tehran")

        if (isIran) {
            return proceedWithToken(chain, chain.request(), token)
        }

        val request = chain.request()
        val currentUrl = request.url.toUrl().toString()

        // The match ignores case, but the flags are appended to the URL in its original case.
        val isTargetEndpoint =
            currentUrl.lowercase(Locale.ENGLISH).contains("/contents/products") ||
            currentUrl.lowercase(Locale.ENGLISH).contains("/contents/structure") ||
            currentUrl.lowercase(Locale.ENGLISH).contains("integrated/api/v1/product")

        val hasQuery = currentUrl.contains("?")

        val requestBuilder = request.newBuilder()

        return if (isTargetEndpoint) {
            // Example: .../contents/products?page=2 becomes
            // .../contents/products?page=2&isForeign=true&isLogin=true when a token is stored.
            val newUrl =
                if (hasQuery) {
                    "$currentUrl&isForeign=true&isLogin=${token!==null}"
                } else {
                    "$currentUrl?isForeign=true&isLogin=${token!==null}"
                }

            val newRequest = requestBuilder
                .url(newUrl)
                .build()

            proceedWithToken(chain, newRequest, token)

        } else {
            proceedWithToken(chain, request, token)
        }
    }

    /** Proceeds with [request], setting its Authorization header to [token] when there is one. */
    @Throws(IOException::class)
    fun proceedWithToken(chain: Interceptor.Chain, request: Request, token: String?): Response {
        return token?.let {
            chain.proceed(
                request.newBuilder()
                    .header("Authorization", it)
                    .build()
            )
        } ?: chain.proceed(request)
    }
}
