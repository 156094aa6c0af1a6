/*
 * Click handler that empties the phone-number field and tells the phone listener the input is now
 * null and invalid. It then resets the underline to black if the field is empty.
 */
package app.phone.input

import android.graphics.Color
import android.view.View
import co.selmeno.phonenumber.PhoneNumberView

class ClearButtonListener(private val phoneNumberView: PhoneNumberView) : View.OnClickListener {
    override fun onClick(view: View?) {
        PhoneNumberView.getPhoneNumberEditText(phoneNumberView).setText(null)
        phoneNumberView.phoneListener?.onInputChanged(null, false)
        if (PhoneNumberView.getPhoneNumberEditText(phoneNumberView).text.isNullOrEmpty()) phoneNumberView.setLineColorAndAnimate(
            lineColor = Color.BLACK
        )
    }

}
