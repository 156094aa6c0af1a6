/*
 * Resets the filter dialog on a tap: its selection becomes a fresh Selected, then the list gets a
 * new adapter built from that dialog.
 */
package app.search.filter.click

import android.view.View
import app.search.filter.StateHelper
import app.ui.binding2.ButtonsRowBinding
import app.search.filter.dialog.FilterDialog
import co.selmeno.search.data.model.SearchFilter

class ResetFilterClickListener(
    val layoutHolder: ButtonsRowBinding,
    val filterState: FilterDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val filterList = layoutHolder.list
        // Replaced before the rebuild below, which is passed this same dialog object.
        filterState.selected = SearchFilter.Selected()
        filterList.adapter = StateHelper.buildFilterRows(filterState, true)
    }
}
