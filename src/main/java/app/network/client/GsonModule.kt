/*
 * Each get returns a new Gson with default settings. GsonHolder.instance gives Java callers one
 * shared module as a static field.
 */
package app.network.client

import com.google.gson.Gson
import javax.inject.Provider

/**
 * Provides the Gson the converter parses responses with.
 */
class GsonModule : Provider<Gson> {
    override fun get(): Gson = Gson()

    object GsonHolder {
        @JvmField
        val instance = GsonModule()
    }
}
