/*
 * Requests the kids home structure for a category, taking the current page from getKidsState()
 * when the block runs, and forwards each response under structureKidsAction.
 */
package app.homepage.viewmodel

import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

fun HomePageViewModel.getKidsPageStructure(categoryId: Int, limitPerPage: Int) =
    create {

        structureUseCase.executeKidsHomeStructure(
            categoryId,
            getKidsState().page,
            limitPerPage
        ).collect { response ->
            dispatchResponse("structureKidsAction", response)
        }

    }
