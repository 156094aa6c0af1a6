/*
 * Delivers one received string of text to a single implementer.
 */
package app.profile.callbacks

interface TextCallback {
    fun onTextReceived(text: String)
}
