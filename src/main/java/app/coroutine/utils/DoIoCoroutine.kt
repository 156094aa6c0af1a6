/*
 * Starts block on Dispatchers.IO in a fresh scope and returns its launched Job.
 */
package app.coroutine.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun doIO(block: suspend () -> Unit) =
    CoroutineScope(Dispatchers.IO).launch { block() }
