/*
 * Immutable state for the session-management view: loading flag, a redirect target with a flag,
 * view status, an optional session list and an optional message; @Keep stops shrinking tools from
 * removing or renaming it.
 */
package co.selmeno.authentication.presentation.sessionmanagement.state

import androidx.annotation.Keep

import co.selmeno.authentication.data.model.sessionmanagement.response.list.SessionManagement

import app.loading.state.ViewStatus

@Keep
data class SessionManagementViewState(
    val isLoading: Boolean = false,
    val isRedirectTo: Pair<String?, Boolean> = Pair("", false),
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val sessionList: ArrayList<SessionManagement>? = null,
    val message: String? = null
)
