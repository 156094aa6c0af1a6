package app.homepage.viewmodel

import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

fun HomePageViewModel.getStructurePage(
    alias: String,
    pageSize: Int
) = create {
    // The page number comes from getStructurePageState(), the same state getStructureRow reads.
    structureUseCase.executeStructure(
        alias, getStructurePageState().page, pageSize
    )
        .collect {
            dispatchResponse("structurePageAction", it)
        }
}
