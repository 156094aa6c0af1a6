/*
 * Re-exports three coroutine helpers of app.core.coroutines in the sign-in package. The imports
 * are aliased, so these same-named functions forward to the core versions rather than to
 * themselves.
 */
package co.selmeno.authentication

import androidx.fragment.app.Fragment
import app.base.ui.BaseViewModel
import co.selmeno.networking.response.FgResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.core.coroutines.createFlowChannel as coreCreateFlowChannel
import app.core.coroutines.getArgument as coreGetArgument
import app.core.coroutines.launchActionJob as coreLaunchActionJob

// The sign-in screens and use cases take these from their own package: they are the shared helpers
// of app.core.coroutines.

fun <T> createFlowChannel(block: suspend () -> Flow<FgResponse<T>>): Flow<FgResponse<T>> = coreCreateFlowChannel(block)

/**
 * The block receives the action string as its argument; the action and the dispatcher pass through
 * unchanged.
 */
fun BaseViewModel.launchActionJob(action: String, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.(String) -> Unit) =
    coreLaunchActionJob(action, dispatcher, block)

/**
 * Returns T?, so callers must handle null.
 */
fun <T> Fragment.getArgument(key: String): T? = coreGetArgument(key)
