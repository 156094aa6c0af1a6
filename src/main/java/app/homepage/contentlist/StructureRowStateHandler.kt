/*
 * Turns each structure row view state into fragment updates. On success with a row, its children
 * are converted to filters and shown directly. A row without children instead starts paged loading
 * of its auto products through setupViewStateFlow. Either way the row's main title is set and the
 * view model's structure-row state is updated with defaults. Errors offer retry when
 * shouldShowRetry allows and then show the message.
 */
package app.homepage.contentlist

import app.homepage.shouldShowRetry
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.homepage.presentation.homePage.state.StructureRowViewState
import co.selmeno.homepage.presentation.homePage.state.ViewStatus

class StructureRowStateHandler(
    private val fragment: StructurePageFragment,
) : (StructureRowViewState) -> Unit {

    override fun invoke(state: StructureRowViewState) {
        when (state.viewStatus) {
            ViewStatus.SUCCESS -> {
                val dialog = fragment.progressDialog
                dialog?.hide()
                if (state.homePageRow != null) {
                    fragment.apply {
                        val homePageRow = state.homePageRow
                        val list = homePageRow?.children
                        if (!list.isNullOrEmpty()) {
                            val filterList = list.map { it.toFilter() }
                            fragment.setFilters(filterList)
                            // setFilters posts its row append to the main dispatcher, and that
                            // append also ends with refreshRows, so this call may run before those
                            // rows arrive.
                            fragment.refreshRows()
                        } else {
                            setupViewStateFlow(
                                viewStateFlow = { viewModel().autoRowState },
                                loadMore = {
                                    viewModel()?.apply {
                                        // logic and tid are read from the captured row each time
                                        // loadMore runs, and each request asks for 50 items.
                                        val logic = homePageRow?.autoProducts?.logic
                                        val tid = homePageRow?.autoProducts?.tid
                                        loadHomePageAutoRowList(logic, tid, 50)
                                    }
                                }
                            )
                        }
                        setTitle(homePageRow?.mainTitle)
                        fragment.viewModel().updateStructureRowStateWithDefaults(
                            navigationBackButtonSetter = null
                        )
                    }
                }
            }
            ViewStatus.ERROR -> {
                if (shouldShowRetry(null)) {
                    val dialog = fragment.progressDialog
                    dialog?.showRetry(true)
                }
                fragment.showError(state.message)
            }
            else -> {}
        }
    }
}
