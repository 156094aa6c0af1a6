package co.selmeno.flow

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.search.filter.collectWithLifecycle as collectState

/** The state collector (app.search.filter) under the name the favourites screen uses. */
fun <T> Flow<T>.observe(owner: LifecycleOwner, block: (T) -> Unit) = collectState(owner, block)
