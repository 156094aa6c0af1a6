/*
 * View state for an automatic row: a string paired with a nullable Filter list, plus optional
 * names.
 */
package co.selmeno.homepage.presentation.homePage.state

import androidx.annotation.Keep

import co.selmeno.homepage.data.model.response.model.filter.Filter

@Keep
class HomePageAutoRowViewState(
    var homePageAutoRowList: Pair<String, List<Filter>?>? = null,
    var name: List<String>? = null
) : BaseViewState()
