package app.core.flow

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import app.search.filter.collectWithLifecycle as collectState
import app.search.filter.setStateValue as setState

/** The state collector (app.search.filter) under the name some screens import. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, block: (T) -> Unit) = collectState(owner, block)

/** The state setter (app.search.filter) under the name some view models import. */
fun <T> MutableStateFlow<T>.setStateValue(value: T) = setState(value)
