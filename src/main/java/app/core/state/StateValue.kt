package app.core.state

import app.search.filter.setStateValue
import kotlinx.coroutines.flow.MutableStateFlow

/** The state setter (app.search.filter) in the call form some view models use. */
fun <T> setStateValue(state: MutableStateFlow<T>, value: T) = state.setStateValue(value)
