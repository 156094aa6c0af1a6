/*
 * Fetches a structure row by alias and dispatches each result under structureRowAction;
 * StructureRowFetch delegates to it unchanged.
 */
package app.homepage.viewmodel

import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

fun StructureRowFetch(viewModel: HomePageViewModel, alias: String, page: Int) =
    viewModel.getStructureRow(alias, page)

fun HomePageViewModel.getStructureRow(
    alias: String,
    page: Int
) = create {
    // The page argument is sent as limit, while the page number comes from the same state that
    // getStructurePage reads.
    structureRowUseCase.execute(
        alias = alias,
        page = getStructurePageState().page,
        limit = page
    )
        .collect {
            dispatchResponse("structureRowAction", it)
        }
}
