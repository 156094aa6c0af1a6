/*
 * Adds a session cookie to each outgoing OkHttp request and keeps the server's session cookie for
 * later requests. An in-memory cookie takes precedence over the value saved in shared preferences.
 * After the call, the first Set-Cookie header containing "HttpOnly" overwrites that saved value.
 */
package co.selmeno.networking.session

import android.content.Context
import co.selmeno.config.AppConfig
import okhttp3.Interceptor
import okhttp3.Response

class NetworkCookieInterceptor(private val context: Context) : Interceptor {

    companion object {
        const val COOKIE = "Cookie"
        const val SET_COOKIE_KEY = "Set-Cookie"
        const val COOKIE_KEY = "Cookie"
    }

    private var cookie: String? = null

    /**
     * After this, requests use the cookie saved in preferences, if there is one.
     */
    fun clearCookie() {
        cookie = null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val preferences = context.getSharedPreferences(AppConfig.fgSharePreferences, 0)
        val edit = preferences.edit()
        val builder = chain.request().newBuilder()

        //add cookie to request header
        val fgCoreCookie = preferences.getString(COOKIE_KEY, null)
        // A non-null but empty in-memory value sends no Cookie header and also skips the stored
        // fallback.
        if (cookie != null) {
            if (cookie != "") builder.addHeader(COOKIE, cookie!!)
        } else if (fgCoreCookie != null && fgCoreCookie != "") builder.addHeader(
            COOKIE,
            fgCoreCookie
        )
        val response = chain.proceed(builder.build())

        //read cookie from response
        val headers = response.headers(SET_COOKIE_KEY)

        headers?.let {

            headers.filter { it.contains("HttpOnly") }.getOrNull(0)?.let { cookie ->
                edit.putString(COOKIE_KEY, cookie).apply()
            }
        }
        return response
    }


}
