/*
 * Validates country-code text as it is typed and adapts the phone-number field to it. A match
 * against the country-code pattern sets codeFocused and turns the underline green. A miss clears
 * the flag and turns it red, and emptied text resets it to black.
 */
package app.phone.input

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.phone.input.validation.PhonePatterns
import co.selmeno.phonenumber.PhoneNumberView

class PhoneNumberLengthWatcher(private val phoneNumberView: PhoneNumberView): TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(s?.isNotEmpty() == true) {
            if(PhonePatterns.countryCode.matches(s)) {
                phoneNumberView.codeFocused = true
                phoneNumberView.setLineColorAndAnimate(lineColor = Color.GREEN)
            } else {
                phoneNumberView.codeFocused = false
                phoneNumberView.setLineColorAndAnimate(lineColor = Color.RED)
            }
            // The phone field allows 15 characters for +98 or 0098, matching the longest Iranian
            // form PhoneNumberFormatWatcher accepts with a leading 0, and 20 for any other code;
            // the new array replaces earlier filters.
            if(s.toString() != "+98" && s.toString() != "0098") {
                phoneNumberView.phoneNumberEditText.filters = arrayOf(InputFilter.LengthFilter(
                    20
                ))
            } else {
                phoneNumberView.phoneNumberEditText.filters = arrayOf(InputFilter.LengthFilter(
                    15
                ))
            }
        } else if(s != null) {
            phoneNumberView.setLineColorAndAnimate(lineColor = Color.BLACK)
        }
    }

}
