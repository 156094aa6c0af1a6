/*
 * Old names the product screen calls, each forwarding to one app.view.utils helper. showToast
 * shows the success message, not a platform Toast.
 */
package co.selmeno.view

import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.showErrorMessage
import app.view.utils.showSuccessMessage
import app.view.utils.visible

// Older names of the core view helpers (app.view.utils) that the product screen calls.
fun View.show() = visible()

fun Fragment.showError(message: String) = showErrorMessage(message)

fun Fragment.showToast(message: String) = showSuccessMessage(message)

/**
 * Without JvmName, this function and the Fragment.showToast extension would both compile to a
 * static showToast(Fragment, String) and clash on the JVM.
 */
@JvmName("showToastOn")
fun showToast(fragment: Fragment, message: String) = fragment.showToast(message)
