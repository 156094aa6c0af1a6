package app.startup

import android.app.Application

/**
 * Holds the [Application] for the push setup in FgApplication, which keeps the holder until onTerminate.
 */
class ApplicationHolder(val application: Application)
