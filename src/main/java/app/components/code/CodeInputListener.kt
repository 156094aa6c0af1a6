/*
 * Adapts PlayerCallback to names for code entry. The default overrides send onError's text to
 * onTextChanged and onComplete to onSubmit, so implementers write only the two new methods.
 */
package app.components.code

import app.player.callback.PlayerCallback

/**
 * Told by a code entry view about its code: every change, and the code being complete. The
 * verification code view reports through [PlayerCallback] (onError with the code, onComplete).
 */
interface CodeInputListener : PlayerCallback {
    fun onTextChanged(text: String)
    fun onSubmit()

    override fun onError(it: String) = onTextChanged(it)
    override fun onComplete() = onSubmit()
}
