/*
 * Toggles the main password field's visibility when a finger lifts near its right end, keeping the
 * on/off flag on the fragment.
 */
package app.authentication.setpassword.listeners

import android.view.MotionEvent
import android.view.View
import app.core.coroutines.setPasswordVisibility
import co.selmeno.authentication.presentation.setpassword.SetPasswordFragment
import co.selmeno.filmgardi.R

class PasswordVisibilityTouchListener(private val fragment: SetPasswordFragment) : View.OnTouchListener{
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only the lift is handled. The hit zone starts two end-drawable widths back from the
        // field's right edge, so with right 1000 and a width of 40, any rawX of 920 or more
        // counts.
        if (event.action == MotionEvent.ACTION_UP){
            // Touch landed on the right-hand (eye) drawable area
            if (event.rawX >= (fragment.binding.setPasswordEditText.right -
                        fragment.binding.setPasswordEditText.compoundDrawables[2].bounds.width() * 2)) {
                if (fragment.passwordVisible){
                    setPasswordVisibility(fragment.binding.setPasswordEditText,R.drawable.ic_eye_5_8pp, fragment.passwordVisible)
                } else {
                    setPasswordVisibility(fragment.binding.setPasswordEditText,R.drawable.ic_no_eye_5_8pp, fragment.passwordVisible)
                }
                // The flag is flipped only after the helper call, so the helper always receives
                // the previous value.
                fragment.passwordVisible = !fragment.passwordVisible
                return true
            }
        }
        return false
    }
}
