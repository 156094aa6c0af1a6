/*
 * Formats and validates the phone-number field on each edit and reports the result to the view's
 * listeners. onTextChanged picks the field's length limit from the country code and judges
 * validity only at complete lengths. It also colors the underline and passes a normalized number
 * with the validity flag to phoneListener. afterTextChanged inserts and removes grouping spaces
 * for +98 and 0098 numbers, using the view's spacing field to remember the previous length so
 * typing and deleting can be told apart. Both read the country field on every edit, so a changed
 * code takes effect on the next keystroke.
 */
package app.phone.input

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.phone.input.validation.PhonePatterns
import co.selmeno.phonenumber.PhoneNumberView

class PhoneNumberFormatWatcher(private val phoneNumberView: PhoneNumberView): TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if(s?.isNotEmpty() == true) {

            // showCursor is a one-time flag: the first non-empty edit clears it and sends
            // codeListener the stripCountryPrefix result of the country text, marked valid.
            if(phoneNumberView.showCursor) {
                phoneNumberView.showCursor = false
                phoneNumberView.codeListener?.onInputChanged(
                        phoneNumberView.stripCountryPrefix(PhoneNumberView.getCountryEditText(phoneNumberView).text.toString()), true
                )
            }
            val countryCode = PhoneNumberView.getCountryEditText(phoneNumberView).text.toString()
            // Iranian codes allow 14 characters, or 15 when a leading 0 takes one; every other
            // code allows 20, and assigning a new array replaces any earlier filters.
            if(countryCode == "+98" || countryCode == "0098") {
                if(s.startsWith("0")) {
                    phoneNumberView.phoneNumberEditText.filters = arrayOf(InputFilter.LengthFilter(15))
                } else {
                    phoneNumberView.phoneNumberEditText.filters = arrayOf(InputFilter.LengthFilter(
                        14
                    ))
                }
            } else {
                phoneNumberView.phoneNumberEditText.filters = arrayOf(InputFilter.LengthFilter(20))
            }

            val fullNumber = s.toString()
            // Validity is tested only at 14 characters without a leading 0 or 15 with one, the
            // Iranian limits above; a leading 0 at length 14, or none at 15, falls to the last
            // branch.
            if(fullNumber.length == 14 && !fullNumber.startsWith("0")) {
                if(PhonePatterns.phoneNumber.matches(fullNumber)) {
                    phoneNumberView.apply {
                        isPhoneNumberValid = true
                        setLineColorAndAnimate(Color.GREEN)
                    }
                } else {
                    phoneNumberView.apply {
                        isPhoneNumberValid = false
                        setLineColorAndAnimate(Color.RED)
                    }
                }
            } else if(fullNumber.length == 15 && fullNumber.startsWith("0")) {
                if(PhonePatterns.phoneNumber.matches(fullNumber)) {
                    phoneNumberView.apply {
                        isPhoneNumberValid = true
                        setLineColorAndAnimate(Color.GREEN)
                    }
                } else {
                    phoneNumberView.apply {
                        isPhoneNumberValid = false
                        setLineColorAndAnimate(Color.RED)
                    }
                }
            } else {
                // Any other length counts as incomplete: marked invalid, and the underline returns
                // to black, skipping the animation when it is already black.
                phoneNumberView.isPhoneNumberValid = false
                if(phoneNumberView.linePaint.color != Color.BLACK) {
                    phoneNumberView.setLineColorAndAnimate(Color.BLACK)
                }
            }
            // For +98 or 0098 a leading 0 is dropped before removeWhitespace, e.g. 0912 345 6789
            // goes in as 912 345 6789; other codes are only trimmed at the ends.
            phoneNumberView.phoneListener?.onInputChanged(if(countryCode == "+98" || countryCode == "0098") {
                if(s.startsWith("0")) {
                    phoneNumberView.removeWhitespace(
                        s.subSequence(1, s.length).toString()
                    )
                } else {
                    phoneNumberView.removeWhitespace(s.toString())
                }
            } else {
                s.toString().trim()
            }, phoneNumberView.isPhoneNumberValid)
        } else if(s != null) {
            if(PhoneNumberView.getCountryEditText(phoneNumberView).text.isNullOrEmpty() || s == "") {
                phoneNumberView.setLineColorAndAnimate(Color.BLACK)
            } else System.out.println("")
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Keep the grouping spaces of Iranian numbers in step with the typed length
        if(PhoneNumberView.getCountryEditText(phoneNumberView).text.toString() == "+98" || PhoneNumberView.getCountryEditText(phoneNumberView).text.toString() == "0098") {
            // spacing holds the length after the previous edit, so spacing <= mLength means the
            // text grew and spacing >= mLength means it shrank.
            val mLength = PhoneNumberView.getPhoneNumberEditText(phoneNumberView).text.toString().length
            if(PhoneNumberView.getPhoneNumberEditText(phoneNumberView).text.toString().startsWith("0")) {
                // With a leading 0, growing to 4 or 9 characters calls appendSpaces, and shrinking
                // to 6 or 11 calls removeLastTwoChars; each removal point sits two past an append
                // point.
                if(phoneNumberView.spacing <= mLength && (mLength == 4 || mLength == 9)) {
                    PhoneNumberView.appendSpaces(phoneNumberView, PhoneNumberView.getPhoneNumberEditText(phoneNumberView))
                } else if (phoneNumberView.spacing >= mLength && (mLength == 6 || mLength == 11)) {
                    PhoneNumberView.removeLastTwoChars(phoneNumberView, this, PhoneNumberView.getPhoneNumberEditText(phoneNumberView))
                }
                // Recording the length after any insertion or removal makes the next comparison
                // use the formatted text, not the raw keystroke.
                phoneNumberView.spacing = PhoneNumberView.getPhoneNumberEditText(phoneNumberView).text.toString().length
            } else {
                // Without a leading 0 the points move: append at 3 and 8, remove at 4 and 9.
                if (phoneNumberView.spacing <= mLength && (mLength == 3 || mLength == 8)) {
                    PhoneNumberView.appendSpaces(phoneNumberView, PhoneNumberView.getPhoneNumberEditText(phoneNumberView))
                } else if (phoneNumberView.spacing >= mLength && (mLength == 4 || mLength == 9)) {
                    PhoneNumberView.removeLastTwoChars(phoneNumberView, this, PhoneNumberView.getPhoneNumberEditText(phoneNumberView))
                }
                phoneNumberView.spacing = PhoneNumberView.getPhoneNumberEditText(phoneNumberView).text.toString().length
            }
        }
    }
}
