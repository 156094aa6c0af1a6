package co.selmeno.authentication.presentation.setpassword

import android.view.View

import co.selmeno.authentication.databinding.FragmentSetpasswordBinding

/**
 * Turns the fragment's root view into its generated binding for viewBinding.
 */
object SetPasswordBinder : (View) -> FragmentSetpasswordBinding by { view ->
    FragmentSetpasswordBinding.bind(view)
}
