/*
 * Holds an optional path and payload; both default to null.
 */
package co.selmeno.state.globalstate.model

import androidx.annotation.Keep

@Keep
data class ImplicitRoute(
    val path: String? = null,
    val payload: String? = null
)
