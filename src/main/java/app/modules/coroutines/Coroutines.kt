/*
 * Keeps the names launchAction and dispatchResponse for the category presenter. Both forward their
 * arguments unchanged to app.core.coroutines, with the view model passed as the first argument.
 */
package app.modules.coroutines

import app.base.ui.BaseViewModel
import app.core.result2.ApiResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

// The older names of the core coroutine helpers (app.core.coroutines) the category presenter calls.
fun BaseViewModel.launchAction(action: String, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.(String) -> Unit) =
    app.core.coroutines.launchActionJob(this, action, dispatcher, block)

fun BaseViewModel.dispatchResponse(action: String, result: ApiResult<*>) =
    app.core.coroutines.dispatchResponse(this, action, result)
