package co.selmeno.search.presentation.adapter

/** The result grid's adapter under the name the search screen's helpers use. */
typealias SearchContentRecyclerView = search.filter.adapter.SearchContentAdapter
