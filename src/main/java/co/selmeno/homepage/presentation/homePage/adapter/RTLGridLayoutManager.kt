/*
 * Grid layout manager that always reports a right-to-left layout, so items fill from the right
 * whatever the device locale.
 */
package co.selmeno.homepage.presentation.homePage.adapter

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class RTLGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun isLayoutRTL(): Boolean {
        return true
    }
}
