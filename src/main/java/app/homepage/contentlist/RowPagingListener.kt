/*
 * A PagingScrollListener that also keeps the structure page fragment at hand; the two-argument
 * constructor passes a visibleThreshold of 0.
 */
package app.homepage.contentlist

import androidx.recyclerview.widget.LinearLayoutManager

import app.home.paging.PagingScrollListener
import co.selmeno.homepage.presentation.homePage.StructurePageFragment

class RowPagingListener(
    val fragment: StructurePageFragment,
    manager: LinearLayoutManager,
    visibleThreshold: Int,
) : PagingScrollListener(manager, visibleThreshold) {
    constructor(fragment: StructurePageFragment, manager: LinearLayoutManager) : this(fragment, manager, 0)
}
