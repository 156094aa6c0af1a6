package app.state.holder

import android.app.Application
import app.core.result.Resource
import app.state.contract.Contract

/**
 * [AppContext] holds the [Application] as well as the application name.
 * **/
object AppContext : Resource<Contract>() {

    /**
     * Both stay null until assigned, so readers must handle null.
     */
    var application: Application? = null
    var appName: String? = null

    /**
     * The store this build is for: "CAFEBAZAAR", "GOOGLEPLAY", "MYKET" or "FILMGARDI". The system
     * property app.market sets it.
     */
    @JvmStatic
    val market: String
        get() = System.getProperty("app.market") ?: "FILMGARDI"

    /**
     * The API gateway every service is called on. The system property gateway.url points it at
     * another host, such as a local server.
     */
    @JvmStatic
    val gateway: String
        get() = System.getProperty("gateway.url") ?: "https://gateway.example"

    /**
     * The site of the web pages the app opens (subscription, help, contact, referral). The system
     * property site.url points a link's host at another one, such as a local server; unset, every
     * link keeps its own host.
     */
    @JvmStatic
    fun site(link: String): String =
        System.getProperty("site.url")?.let { link.replaceFirst(Regex("^https?://[^/?#]+"), it) } ?: link
}
