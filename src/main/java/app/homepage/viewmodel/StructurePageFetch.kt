/*
 * Fetches a structure page by alias, using the page held in getStructurePageState() and pageSize
 * as the limit, and dispatches each result under structurePageAction.
 */
package app.homepage.viewmodel

import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

/**
 * Delegates directly to getStructurePage with the same arguments.
 */
fun StructurePageFetch(viewModel: HomePageViewModel, alias: String, pageSize: Int) =
    viewModel.getStructurePage(alias, pageSize)

fun HomePageViewModel.getStructurePage(
    alias: String,
    pageSize: Int
) = create {
    structureUseCase.executeStructure(
        alias, getStructurePageState().page, pageSize
    )
        .collect {
            dispatchResponse("structurePageAction", it)
        }
}
