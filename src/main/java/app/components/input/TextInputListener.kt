/*
 * Adapts PhoneNumberListener to names for general input. The default overrides forward
 * onDoneAction to onActionDone and onInputChanged to onTextChanged, with the text and validity
 * unchanged, so implementers write only those two methods.
 */
package app.components.input

import app.phone.input.listener.PhoneNumberListener

/**
 * Told by an input field about its text (with whether it is valid) and its keyboard done action;
 * the phone number view reports through [PhoneNumberListener].
 */
interface TextInputListener : PhoneNumberListener {
    fun onActionDone()
    fun onTextChanged(text: String?, isValid: Boolean)

    override fun onDoneAction() = onActionDone()
    override fun onInputChanged(text: String?, isValid: Boolean) = onTextChanged(text, isValid)
}
