/*
 * Lets Kotlin callers reach the activity and fragment helpers as extensions by forwarding each one
 * to the static methods of ActivityExtensionsKt. The file class is renamed to ActivityExtensions
 * because its default name would be ActivityExtensionsKt, the very class it calls in the same
 * package.
 */
@file:JvmName("ActivityExtensions")

package app.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import co.selmeno.filmgardi.presentation.FgApplicationActivity

// The Kotlin forms of the functions of ActivityExtensionsKt that Kotlin callers use.

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    ActivityExtensionsKt.viewBinding(this, viewBindingFactory)

/**
 * Each forwarder passes the activity as the static method's first argument.
 */
fun FgApplicationActivity.setupBottomNavigation() = ActivityExtensionsKt.setupBottomNavigation(this)

fun FgApplicationActivity.checkImplicitRoute() = ActivityExtensionsKt.checkImplicitRoute(this)

/** Once a tab's controller is bound, a pending route (a deep link) is followed. */
fun FgApplicationActivity.bindNavigationMenu() = checkImplicitRoute()

fun FgApplicationActivity.logout() = ActivityExtensionsKt.logout(this)

/**
 * Both ids and the bundle, which may be null, pass through unchanged.
 */
fun navigate(activity: FgApplicationActivity, from: Int, to: Int, bundle: Bundle?) =
    ActivityExtensionsKt.navigate(activity, from, to, bundle)
