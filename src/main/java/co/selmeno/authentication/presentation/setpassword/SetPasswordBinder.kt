/*
 * A function object that turns a fragment's view into a CodeEntryBinding by delegating to
 * CodeEntryBinding.bind.
 */
package co.selmeno.authentication.presentation.setpassword

import android.view.View

import app.auth.binding.CodeEntryBinding

object SetPasswordBinder : (View) -> CodeEntryBinding by { view ->
    CodeEntryBinding.bind(view)
}
