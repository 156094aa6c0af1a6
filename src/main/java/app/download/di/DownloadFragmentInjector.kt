/*
 * Declares an inject entry point that takes a DownloadFragment.
 */
package app.download.di

import co.selmeno.download.presentation.DownloadFragment

interface DownloadFragmentInjector {

    fun inject(fragment: DownloadFragment)
}
