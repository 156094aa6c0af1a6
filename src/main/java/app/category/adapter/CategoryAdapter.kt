package app.category.adapter

/** The category list's adapter by the name its state renderer uses. */
internal typealias CategoryAdapter = CategoryRecyclerViewAdapter
