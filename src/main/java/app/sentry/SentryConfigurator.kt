package app.sentry

import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions

internal object SentryConfigurator: Sentry.OptionsConfiguration<SentryOptions> {
    override fun configure(options: SentryOptions) {
        // The cast holds only with the Android SDK; turns on debug logging and ANR reports in
        // debug builds.
        with(options as SentryAndroidOptions){
            this.isAnrReportInDebug = true
            this.isDebug = true
        }
    }
}
