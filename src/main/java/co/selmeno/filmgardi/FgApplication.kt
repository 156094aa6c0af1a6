/*
 * Sets up process-wide services at startup: it publishes itself in AppContext, registers the Najva
 * client through an ApplicationHolder, configures AdTrace and an activity tracker, starts Sentry
 * and sets the Toasty font. The holder kept in notification is what onTerminate relies on.
 */
package co.selmeno.filmgardi

import android.app.Application
import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.multidex.MultiDex
import app.sentry.SentryConfigurator
import app.startup.ApplicationHolder
import app.state.holder.AppContext
import app.tracking.ActivityLifecycleTracker
import com.najva.sdk.NajvaClient
import com.najva.sdk.NajvaConfiguration
import es.dmoral.toasty.Toasty
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceConfig
import io.adtrace.sdk.LogLevel
import io.sentry.android.core.SentryAndroid

class FgApplication : Application() {

    public override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs in attachBaseContext, before onCreate, so all later startup code can load classes
        // from secondary dex files.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        AppContext.application = this
        AppContext.appName = "moviehub".toUpperCase()

        // Inside with, this is the ApplicationHolder, so the holder itself is stored in
        // notification.
        with(ApplicationHolder(this)) {
            val configuration = NajvaConfiguration()
            configuration.setNotificationSmallIcon(R.drawable.ic_filmgardi_logo_24dp)
            application.registerActivityLifecycleCallbacks(
                NajvaClient.getInstance(
                    application,
                    configuration
                )
            )
            notification = this
        }

        // Adtrace
        val config = AdTraceConfig(this, "YOUR_ADTRACE_APP_TOKEN", "production")
        // Verbose logging and installed-apps sending are set before AdTrace.onCreate receives the
        // config.
        config.setLogLevel(LogLevel.VERBOSE)
        config.enableSendInstalledApps(true)
        AdTrace.onCreate(config)
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        // Sentry
        SentryAndroid.init(this, SentryConfigurator)

        // Medium font as default typeface, the other settings stay as they are
        // (Config starts from the current values, so only the typeface changes).
        val typeface = ResourcesCompat.getFont(this, R.font.medium)
        // getFont returns null if the font can't load; the !! then throws and startup stops.
        Toasty.Config.getInstance().setToastTypeface(typeface!!).apply()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Reading the lateinit holder before onCreate assigned it throws
        // UninitializedPropertyAccessException.
        notification.let {
            NajvaClient.getInstance().onAppTerminated()
        }
    }

    lateinit var notification: ApplicationHolder
}
