/*
 * Callback interface that hands its implementer one of three kids page fragments, or a general
 * structure page fragment, with one method per fragment type.
 */
package app.di

import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.homepage.presentation.kidsPage.KidsCharacterFragment
import co.selmeno.homepage.presentation.kidsPage.KidsHomeFragment
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment

interface KidsPageCallback {
    fun onKidsSeriesSelected(page: KidsSeriesFragment)
    fun onKidsCharacterSelected(page: KidsCharacterFragment)
    fun onKidsHomeSelected(page: KidsHomeFragment)

    /**
     * Takes the general structure page fragment rather than a kids-specific one.
     */
    fun onStructurePageSelected(page: StructurePageFragment)
}
