package app.sentry

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

internal object SentryConfigurator: Sentry.OptionsConfiguration<SentryAndroidOptions> {
    override fun configure(options: SentryAndroidOptions) {
        // Turns on debug logging and ANR reports in debug builds.
        with(options){
            this.isAnrReportInDebug = true
            this.setDebug(true)
        }
    }
}
