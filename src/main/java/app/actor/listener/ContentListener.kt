package app.actor.listener

import app.product.action.RowType

/**
 * Receives the clicked content row.
 */
interface ContentListener {
    /**
     * Only the RowType constant is passed, not the row's data.
     */
    fun onContentClicked(item: RowType)
}
