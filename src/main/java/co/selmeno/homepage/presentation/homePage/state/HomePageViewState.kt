/*
 * View state that adds an optional home page body to the base fields.
 */
package co.selmeno.homepage.presentation.homePage.state

import androidx.annotation.Keep

import co.selmeno.homepage.data.model.response.model.HomeBody

@Keep

class HomePageViewState(
    val homeBody: HomeBody? = null,
) : BaseViewState()
