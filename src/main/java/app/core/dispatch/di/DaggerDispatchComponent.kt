/*
 * create() returns a new DownloadRepositoryProvider, the dispatcher component, on every call;
 * there are no dependencies to set.
 */
package app.core.dispatch.di

import app.dispatch.tag.DownloadRepositoryProvider

/**
 * The entry point some screens build the dispatcher component through.
 */
object DaggerDispatchComponent {
    @JvmStatic
    fun create() = DownloadRepositoryProvider()
}
