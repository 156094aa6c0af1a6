/*
 * Immutable state for paged transaction loading: page starts at 1, isLastPage at false, and
 * transactionList is never null.
 */
package co.selmeno.profile.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.profile.data.model.transaction.response.DataItem
import java.util.ArrayList

@Keep
data class TransactionViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val isLastPage: Boolean = false,
    val page: Int = 1,
    val transactionList: ArrayList<DataItem> = arrayListOf(),
    val message: String? = null
)
