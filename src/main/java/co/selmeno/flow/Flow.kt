package co.selmeno.flow

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.search.filter.collectWithLifecycle as collectState

// The kids character page's name of the state collector (app.search.filter).
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, block: (T) -> Unit) = collectState(owner, block)
