/*
 * View state for a series: a selected season number, the season numbers that exist, and that
 * season's episodes.
 */
package co.selmeno.homepage.presentation.homePage.state

import androidx.annotation.Keep

import co.selmeno.homepage.data.model.response.model.product.Product

@Keep
class SerialViewState (
    val season: Int? = null,
    val seasonExist:ArrayList<Int>? = null,
    val episodes:ArrayList<Product>? = null

) : BaseViewState()
