/*
 * View state that adds an optional home page row to the base fields.
 */
package co.selmeno.homepage.presentation.homePage.state

import androidx.annotation.Keep

import co.selmeno.homepage.data.model.response.model.HomePageRow

@Keep
 class StructureRowViewState (
    val homePageRow: HomePageRow? = null
) : BaseViewState()
