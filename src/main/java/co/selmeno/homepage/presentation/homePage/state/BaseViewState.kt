/*
 * Shared loading, status, message and paging fields for home page view states.
 */
package co.selmeno.homepage.presentation.homePage.state

import androidx.annotation.Keep

import app.loading.state.ViewStatus

@Keep
open class BaseViewState(
    var isLoading: Boolean = false,
    var viewStatus: ViewStatus = ViewStatus.INITIAL,
    var message: String? = null,
    var isLastPage: Boolean = false,
    var page: Int = 0
) {

    /**
     * Overwrites every field, so any argument left out goes back to its default instead of keeping
     * its current value. The result is this object cast to T; a T that does not match the real
     * subclass fails with ClassCastException where the result is used.
     */
    fun <T : BaseViewState> setBaseConfig(
        isLoading: Boolean = false,
        viewStatus: ViewStatus = ViewStatus.INITIAL,
        message: String? = null,
        isLastPage: Boolean = false,
        page: Int = 0
    ): T {
        this.isLoading = isLoading
        this.viewStatus = viewStatus
        this.message = message
        this.isLastPage = isLastPage
        this.page = page
        return this as T
    }
}
