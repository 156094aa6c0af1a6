/*
 * onInputChanged and onDoneAction must be implemented, while onCodeChanged is optional. Unless it
 * is overridden, a country-code change reaches onInputChanged just as a phone-field change does.
 */
package app.phone.input.listener

/**
 * Told by PhoneNumberView about its country-code and phone fields: every change of a field's text
 * with whether it is valid, and the keyboard's done action on the phone field.
 */
interface PhoneNumberListener {
    fun onInputChanged(text: String?, isValid: Boolean)
    fun onDoneAction()

    /** The country-code field's text; by default told like any other field's. */
    fun onCodeChanged(text: String, isValid: Boolean) = onInputChanged(text, isValid)
}
