/*
 * Launches, on the main dispatcher, a job named internalLinkAction that loads an internal-link
 * page of 50 items from the view model, using linkParams[2] and linkParams[3].
 */
package app.homepage.contentlist

import app.homepage.viewmodel.getInternalLinkPage
import app.core.coroutines.launchActionJob
import co.selmeno.homepage.presentation.homePage.StructurePageFragment

import kotlinx.coroutines.Dispatchers

class InternalLinkAction(
    private val fragment: StructurePageFragment,
    private val linkParams: List<String>,
) : () -> Unit {

    override fun invoke() {
        val model = fragment.homePageViewModel
        // Needs at least four link params; fewer throw IndexOutOfBoundsException here.
        val tagList = linkParams[2]
        val op = linkParams[3]
        model.launchActionJob("internalLinkAction", Dispatchers.Main, model.getInternalLinkPage(tagList, op, 50))
    }
}
