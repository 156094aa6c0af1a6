/*
 * View state that adds a nullable continue-watching Filter list to the base loading fields.
 */
package co.selmeno.homepage.presentation.homePage.state

import androidx.annotation.Keep

import co.selmeno.homepage.data.model.response.model.filter.Filter

@Keep
class HomeContinueWatchingViewState(var homeContinueWatchingList: List<Filter>? = null) : BaseViewState()
