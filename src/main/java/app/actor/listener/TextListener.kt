/*
 * Passes changed text to the implementer as a single string value.
 */
package app.actor.listener

interface TextListener {
    fun onTextChanged(text: String)
}
