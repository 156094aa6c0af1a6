/*
 * Kotlin entry points for the helpers of AppExtensionsKt. Each forwards its arguments unchanged,
 * and most come in two shapes: an extension and a plain function that takes the receiver first.
 * Both shapes compile to static methods with the same JVM signature, so each plain form carries a
 * @JvmName ending in Of to keep them apart. Suspending lambdas are cast to their compiled shape, a
 * function with a trailing Continuation that returns Any?, which is the type AppExtensionsKt
 * takes; the file-wide UNCHECKED_CAST suppression covers those casts. The file's own JVM name
 * would otherwise be AppExtensionsKt, which would collide with the class of that name it calls in
 * this package.
 */
@file:JvmName("AppExtensions")
@file:Suppress("UNCHECKED_CAST")

package app.core.coroutines

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.base.ui.BaseActivity
import app.base.ui.BaseViewModel
import app.core.result2.ApiResult
import app.dispatch.CoroutineDispatchers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// The Kotlin forms of the functions of AppExtensionsKt, in both the shapes its callers use.

fun BaseViewModel.dispatchResponse(action: String, result: ApiResult<*>) =
    AppExtensionsKt.dispatchResponse(this, action, result)

/**
 * Same JVM signature as the extension above (BaseViewModel, String, ApiResult), so the distinct
 * JVM name is required.
 */
@JvmName("dispatchResponseOf")
fun dispatchResponse(viewModel: BaseViewModel, actionType: String, response: ApiResult<*>) =
    AppExtensionsKt.dispatchResponse(viewModel, actionType, response)

/**
 * The block has no receiver or parameters, so after the cast its only argument is the
 * continuation.
 */
fun <T> createFlowChannel(block: suspend () -> Flow<ApiResult<T>>): Flow<ApiResult<T>> =
    AppExtensionsKt.createFlowChannel(block as (Continuation<Flow<ApiResult<T>>>) -> Any?)

/**
 * After the cast, the scope receiver and the action string become the first two arguments,
 * followed by the continuation.
 */
fun BaseViewModel.launchActionJob(
    action: String,
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.(String) -> Unit
) = AppExtensionsKt.launchActionJob(this, action, dispatcher, block as (CoroutineScope, String, Continuation<Unit>) -> Any?)

/**
 * Another name for launchActionJob with the same arguments; it returns whatever that call returns.
 */
fun BaseViewModel.launchAction(
    action: String,
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.(String) -> Unit
) = launchActionJob(action, dispatcher, block)

/**
 * This needs its own JVM name for the same reason as dispatchResponseOf.
 */
@JvmName("launchActionJobOf")
fun launchActionJob(
    viewModel: BaseViewModel,
    action: String,
    context: CoroutineDispatcher,
    block: suspend CoroutineScope.(String) -> Unit
) = AppExtensionsKt.launchActionJob(viewModel, action, context, block as (CoroutineScope, String, Continuation<Unit>) -> Any?)

/**
 * Here dispatcher is the app's CoroutineDispatchers holder, not a single dispatcher. After the
 * cast, block takes its two strings and then the continuation.
 */
fun BaseViewModel.refreshToken(
    action: String,
    dispatcher: CoroutineDispatchers,
    sharedPreferences: SharedPreferences,
    block: suspend (String, String) -> Unit
) = AppExtensionsKt.refreshToken(this, action, dispatcher, sharedPreferences, block as (String, String, Continuation<Unit>) -> Any?)

fun Fragment.navigate(from: Int, to: Int, bundle: Bundle?) = AppExtensionsKt.navigate(this, from, to, bundle)

/**
 * This needs a distinct JVM name because it shares the extension's static signature.
 */
@JvmName("navigateOf")
fun navigate(fragment: Fragment, from: Int, to: Int, bundle: Bundle?) =
    AppExtensionsKt.navigate(fragment, from, to, bundle)

fun Fragment.navigateUp() = AppExtensionsKt.navigateUp(this)

@JvmName("navigateUpOf")
fun navigateUp(fragment: Fragment) = AppExtensionsKt.navigateUp(fragment)

fun popBackStack(fragment: Fragment, id: Int, inclusive: Boolean) =
    AppExtensionsKt.popBackStack(fragment, id, inclusive)

fun changeStartDestination(fragment: Fragment, graphId: Int, destination: Int) =
    AppExtensionsKt.changeStartDestination(fragment, graphId, destination)

/**
 * T is not reified here, so nothing checks the value's type at this call; a wrong T shows up as a
 * ClassCastException where the value is used.
 */
fun <T> Fragment.getArgument(key: String): T? = AppExtensionsKt.getArgument<T>(this, key)

fun Fragment.getArgumentDeepLink(key: String): String? = AppExtensionsKt.getArgumentDeepLink(this, key)

fun shareWithExternalApplication(fragment: Fragment, text: String) =
    AppExtensionsKt.shareWithExternalApplication(fragment, text)

fun createUserSessionPair(accessToken: String): Pair<String, Boolean> =
    AppExtensionsKt.createUserSessionPair(accessToken)

fun BaseActivity<*>.isKeyboardOpen() = AppExtensionsKt.isKeyboardOpen(this)

fun EditText.setPasswordVisibility(r: Int, state: Boolean) = AppExtensionsKt.setPasswordVisibility(this, r, state)

/**
 * This needs a distinct JVM name because it shares the extension's static signature.
 */
@JvmName("setPasswordVisibilityOf")
fun setPasswordVisibility(editText: EditText, r: Int, state: Boolean) =
    AppExtensionsKt.setPasswordVisibility(editText, r, state)

fun SharedPreferences.saveAccessToken(accessToken: String) = AppExtensionsKt.saveAccessToken(this, accessToken)

/**
 * This needs a distinct JVM name because it shares the extension's static signature.
 */
@JvmName("saveAccessTokenOf")
fun saveAccessToken(sharedPreferences: SharedPreferences, accessToken: String) =
    AppExtensionsKt.saveAccessToken(sharedPreferences, accessToken)
