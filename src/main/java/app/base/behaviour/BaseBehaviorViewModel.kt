package app.base.behaviour

import android.content.SharedPreferences
import app.search.filter.readToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts block(action) in a new coroutine of this scope and returns its Job without waiting.
 */
fun CoroutineScope.invokeJob(
    block: suspend CoroutineScope.(String) -> Unit,
    action: String
) = launch { block(action) }

// Builds an action handler that forwards the action together with the stored token, if any
fun refreshToken(
    preferences: SharedPreferences,
    onToken: suspend (String, String) -> Unit
): suspend CoroutineScope.(String) -> Unit = { action ->
    preferences.readToken()?.let { token ->
        onToken(action, token)
    }
}
