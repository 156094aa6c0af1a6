/*
 * Toggles the password field between hidden and shown when a touch is released over its right
 * compound drawable. Each toggle picks an icon from the fragment's isInitialized flag and then
 * flips that flag, so successive taps alternate.
 */
package app.di.settings

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import app.core.coroutines.setPasswordVisibility
import co.selmeno.authentication.presentation.loginpassword.LoginPasswordFragment
import co.selmeno.filmgardi.R

internal class PasswordVisibilityTouchListener(
    private val fragment: LoginPasswordFragment
) : View.OnTouchListener
{
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x: Float = event.rawX
            var isDrawableRightClicked: Boolean
            fragment.binding.loginPasswordEditText.apply {
                // Index 2 of compoundDrawables is the right-hand drawable.
                val rightDrawable: Drawable = compoundDrawables[2]
                // The hit area is twice the drawable's width measured back from the field's right
                // edge; with right = 1000 and a 48px drawable, any x of 952 or more counts.
                isDrawableRightClicked = x >= right - rightDrawable.bounds.width() * 2
            }
            if (!isDrawableRightClicked) return false

            // A true flag sets the open-eye icon, a false flag sets the crossed-out eye; the
            // flag's current value is passed along before it is flipped.
            if (fragment.isInitialized) {
                fragment.binding.loginPasswordEditText.setPasswordVisibility(
                    R.drawable.ic_eye_5_8pp,
                    fragment.isInitialized
                )
            } else {
                fragment.binding.loginPasswordEditText.setPasswordVisibility(
                    R.drawable.ic_no_eye_5_8pp,
                    fragment.isInitialized
                )
            }
            fragment.isInitialized = !fragment.isInitialized
            // The touch is consumed only when it toggled visibility; all other touches fall
            // through to the field.
            return true
        }

        return false
    }
}
