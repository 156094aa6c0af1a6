/*
 * Helpers the kids pages call on the shared HomePageViewModel: setting the kids state, starting
 * the product load as a named action on the IO dispatcher, and loading a tag's items from page
 * one.
 */
package co.selmeno.homepage.presentation.kidsPage

import app.core.coroutines.launchActionJob
import app.homepage.viewmodel.HomePageViewModel
import app.homepage.viewmodel.getProduct
import kotlinx.coroutines.Dispatchers
import co.selmeno.homepage.data.model.response.model.HomeBody

/** The kids page's state for a new load: paging from [page], the body and message as given. */
fun HomePageViewModel.updateKidsStateWithDefaults(page: Int, isLastPage: Boolean, homeBody: HomeBody?, message: String?) =
    setKidsState(page = page, isLastPage = isLastPage, response = homeBody, message = message)

/** Loads the kids series page's product. */
fun HomePageViewModel.loadProduct(alias: String) = launchActionJob("productAction", Dispatchers.IO, getProduct(alias))

/**
 * Loads the items of a tag (a character's) into the auto-row state, from the first page (as the auto
 * rows do): a page shown again, e.g. on coming back, asks for its items anew.
 */
fun HomePageViewModel.loadByTag(logic: String?, tag: String, limit: Int) {
    // Runs first so that the load after it starts from the first page, instead of continuing from
    // wherever an earlier tag's paging stopped.
    resetAutoRowPage()
    loadHomePageAutoRowList(logic, tag, limit)
}
