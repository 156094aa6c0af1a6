/*
 * Reads and writes cookies through the shared Android CookieManager. When reading, it returns the
 * first semicolon-separated cookie segment that contains SS.
 */
package co.selmeno.commons

import android.webkit.CookieManager

class CookieInterceptor {

    companion object {
        fun readCookie(url: String): String? {
            CookieManager.getInstance().getCookie(url)?.split(";")?.forEach {
                // This is a substring match, and the returned segment keeps any leading space left
                // by the split.
                if (it.contains("SS")) {
                    return it
                }
            }
            return null
        }
    }

    fun setCookie(url: String, cookie: String) {
        CookieManager.getInstance().setCookie(url, cookie)
    }

}
