/*
 * Immutable state pairing a loading flag and ViewStatus with a nullable list of ContinueWatch
 * items and an optional message.
 */
package co.selmeno.profile.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.profile.data.model.continuewatch.ContinueWatch
import java.util.ArrayList

@Keep
data class ContinueWatchViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val continueWatchList: ArrayList<ContinueWatch>? = null,
    val message: String? = null
)
