/*
 * Re-exports three helpers of app.core.coroutines under app.core.common and passes every argument
 * through unchanged. The helpers navigate between destinations, replace a graph's start
 * destination and launch a view model's action job. A qualified call cannot pass an extension's
 * receiver as an argument, so navigate and launchActionJob here resolve to the plain forms, whose
 * JVM names are navigateOf and launchActionJobOf.
 */
package app.core.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

// The core helpers (app.core.coroutines) under the package the profile screen imports them from.

fun navigate(fragment: Fragment, from: Int, to: Int, bundle: Bundle?) =
    app.core.coroutines.navigate(fragment, from, to, bundle)

fun changeStartDestination(fragment: Fragment, graphId: Int, destination: Int) =
    app.core.coroutines.changeStartDestination(fragment, graphId, destination)

fun launchActionJob(
    viewModel: BaseViewModel,
    action: String,
    context: CoroutineDispatcher,
    block: suspend CoroutineScope.(String) -> Unit
) = app.core.coroutines.launchActionJob(viewModel, action, context, block)
