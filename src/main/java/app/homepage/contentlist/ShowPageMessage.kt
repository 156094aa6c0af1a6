/*
 * When invoked, loads an auto row list through the fragment's view model using the third element
 * of items, which must exist and be a String.
 */
package app.homepage.contentlist

import co.selmeno.homepage.presentation.homePage.StructurePageFragment

class ShowPageMessage(private val fragment: StructurePageFragment, private val items: List<*>) : () -> Unit {

    override fun invoke() {
        fragment.homePageViewModel.loadHomePageAutoRowList("", items[2] as String,
            50)
    }
}
