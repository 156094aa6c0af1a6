@file:JvmName("ActivityExtensions")

package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

// The Kotlin forms of the functions of ActivityExtensionsKt that Kotlin callers use.

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    ActivityExtensionsKt.viewBinding(this, viewBindingFactory)
