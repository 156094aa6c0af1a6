/*
 * Delivers one received value, carried as a string, to one implementer.
 */
package app.profile.callbacks

interface ValueCallback {
    fun onValueReceived(value: String)
}
