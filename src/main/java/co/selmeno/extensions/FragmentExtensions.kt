/*
 * Forwarders only: each function passes its fragment and arguments unchanged to AppExtensionsKt
 * and returns its result.
 */
package co.selmeno.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.coroutines.AppExtensionsKt

// The kids pages' names of the core fragment helpers (app.core.coroutines).
fun <T> Fragment.getArgument(key: String): T? = AppExtensionsKt.getArgument<T>(this, key)

/**
 * Callers get a nullable String and must handle null.
 */
fun Fragment.getArgumentDeepLink(key: String): String? = AppExtensionsKt.getArgumentDeepLink(this, key)

fun Fragment.navigate(currentDestId: Int, directions: Int, arguments: Bundle?) =
    AppExtensionsKt.navigate(this, currentDestId, directions, arguments)
