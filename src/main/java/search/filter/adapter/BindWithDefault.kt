package search.filter.adapter

import app.ui.adapter.BindingViewHolder

/** Binds the item at this position with the holder's default (no animation). */
fun <T> BindingViewHolder<T>.bindWithDefault(item: T, position: Int) = bind(item, position)
