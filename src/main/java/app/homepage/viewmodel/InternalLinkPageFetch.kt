/*
 * Fetches one page of internal-link rows for a tag and op, reading the page number from
 * internalLinkState, and dispatches each result under internalLinkAction.
 */
package app.homepage.viewmodel

import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

fun HomePageViewModel.getInternalLinkPage(
    tag: String,
    op: String,
    limitPerPage: Int
) = create {

    autoRowUseCase.executeForInternalLink(
        tag,
        op,
        internalLinkState.value.page,
        limitPerPage
    )
        .collect {
            dispatchResponse("internalLinkAction", it)
        }
}
