/*
 * Loads a product by slug and dispatches each result under productAction.
 */
package app.homepage.viewmodel

import app.core.coroutines.dispatchResponse
import kotlinx.coroutines.flow.collect

fun HomePageViewModel.getProduct(slug: String) = create {
    productUseCase.execute(slug)
        .collect {
            dispatchResponse("productAction", it)
        }
}
