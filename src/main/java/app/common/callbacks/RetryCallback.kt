/*
 * Declares a single no-argument hook that an implementer runs to retry.
 */
package app.common.callbacks

interface RetryCallback {
    fun onRetry()
}
