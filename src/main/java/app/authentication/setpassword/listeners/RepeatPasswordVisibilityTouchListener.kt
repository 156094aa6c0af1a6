/*
 * Does the same toggle as the main field's listener, but for the repeat-password field and its own
 * flag on the fragment.
 */
package app.authentication.setpassword.listeners

import android.view.MotionEvent
import android.view.View
import app.core.coroutines.setPasswordVisibility
import co.selmeno.authentication.presentation.setpassword.SetPasswordFragment
import co.selmeno.filmgardi.R

class RepeatPasswordVisibilityTouchListener(private val fragment: SetPasswordFragment) : View.OnTouchListener{
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Other touches, and lifts left of the threshold (right edge minus two drawable widths),
        // fall through to the false return, so the field keeps its normal touch handling.
        if (event.action == MotionEvent.ACTION_UP){
            // Touch landed on the right-hand (eye) drawable area
            if (event.rawX >= (fragment.binding.setPasswordRepeatEditText.right -
                        fragment.binding.setPasswordRepeatEditText.compoundDrawables[2].bounds.width() * 2)) {
                // When the flag is true, the eye icon is passed; otherwise the crossed icon is
                // passed, in both cases with the unflipped flag.
                if (fragment.repeatPasswordVisible){
                    setPasswordVisibility(fragment.binding.setPasswordRepeatEditText,R.drawable.ic_eye_5_8pp, fragment.repeatPasswordVisible)
                } else {
                    setPasswordVisibility(fragment.binding.setPasswordRepeatEditText,R.drawable.ic_no_eye_5_8pp, fragment.repeatPasswordVisible)
                }
                fragment.repeatPasswordVisible = !fragment.repeatPasswordVisible
                return true
            }
        }
        return false
    }
}
