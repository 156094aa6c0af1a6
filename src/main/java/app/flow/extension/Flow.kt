package app.flow.extension

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.search.filter.collectWithLifecycle as collectState

/** The state collector (app.search.filter) under the name some screens import. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, block: (T) -> Unit) = collectState(owner, block)
