/*
 * Thin forwarders: each function hands its arguments unchanged to the core helper of the same role
 * and returns that helper's result, adding no checks of its own.
 */
package co.selmeno.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.base.ui.BaseViewModel
import app.core.coroutines.AppExtensionsKt
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import app.core.coroutines.launchActionJob as coreLaunchActionJob
import app.core.coroutines.navigate as coreNavigate

// The structure page's names of the core helpers (app.core.coroutines).
fun Fragment.getArgument(key: String): Any? = AppExtensionsKt.getArgument<Any>(this, key)

/**
 * Passes from, to and bundle on in that order, and a null bundle goes through as null.
 */
fun Fragment.navigate(from: Int, to: Int, bundle: Bundle?) = coreNavigate(from, to, bundle)

fun BaseViewModel.launchActionJob(action: String, dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.(String) -> Unit) =
    coreLaunchActionJob(action, dispatcher, block)
