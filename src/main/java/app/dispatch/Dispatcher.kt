package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the dispatchers used for IO work and for main-thread work.
 */
data class CoroutineDispatchers(val io: CoroutineDispatcher, val main: CoroutineDispatcher)
