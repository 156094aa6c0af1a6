/*
 * Waits delayMillis on IO, then hands block to doMain on Main.
 */
package app.coroutine.utils

import kotlinx.coroutines.delay

fun doMainDelayed(delayMillis: Long, block: suspend () -> Unit) =
    doIO {
        delay(delayMillis)
        doMain(block)
    }
