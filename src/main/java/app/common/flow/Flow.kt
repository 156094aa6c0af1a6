package app.common.flow

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.search.filter.collectWithLifecycle as collect

/** The download screen's name of the lifecycle-aware collect (app.search.filter). */
fun <T> Flow<T>.collectWithLifecycle(lifecycle: LifecycleOwner, block: (T) -> Unit) = collect(lifecycle, block)
