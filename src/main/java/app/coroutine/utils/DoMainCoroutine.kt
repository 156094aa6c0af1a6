/*
 * Launches job on Dispatchers.Main in a new standalone scope and returns that Job.
 */
package app.coroutine.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun doMain(job: suspend () -> Unit) =
    CoroutineScope(Dispatchers.Main).launch { job() }
