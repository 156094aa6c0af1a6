/*
 * Callback with two hooks: onComplete, and onError, which receives a string.
 */
package app.player.callback

interface PlayerCallback {
    fun onComplete()
    fun onError(it: String)

}
