/*
 * Loads a serial by alias, season and page, passing condition as the limit, and forwards each
 * result to the action that create supplies.
 */
package app.homepage.viewmodel

import app.core.coroutines.dispatchResponse
import app.core.result2.ApiResult
import co.selmeno.homepage.data.model.response.model.Serial
import kotlinx.coroutines.flow.collect

fun HomePageViewModel.getSerial(
    subCategory: String,
    season: Int,
    page: Int,
    condition: Int,
) = create { action ->

    serialUseCase
        .execute(
            alias = subCategory, season = season, page = page, limit = condition
        )
        .collect {
            if (it is ApiResult.Success) {
                // tag the loaded serial with the season it was requested for
                (it.body as Any? as? Serial)?.also {
                    it.season = season
                }
                dispatchResponse(action, it)
            } else {
                dispatchResponse(action, it)
            }

        }
}
