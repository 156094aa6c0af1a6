package co.selmeno.search.data.model

import androidx.annotation.Keep
import app.search.enums.FilterType

class SearchFilter {
    /**
     * isActive is mutable and part of equals and hashCode, so changing it changes equality.
     */
    @Keep
    data class Filter(
        val title: String,
        val isFilter: Boolean,
        val isRenderAsGrid: Boolean = false,
        val selectedType: FilterType = FilterType.NONE,
        var isActive: Boolean = false,
        val data: Any? = null
    ) {
        /** A chip of the chosen filters (no dialog entry): a grid chip or not, shown active while it can be removed. */
        constructor(title: String, isFullSpan: Boolean, canRemove: Boolean, data: Any? = null) :
            this(title, false, isFullSpan, FilterType.NONE, canRemove, data)
    }

    /**
     * The lists are val but mutable. Editing their contents changes equals and hashCode. A null
     * dubbed and null year bounds are the unset defaults.
     */
    @Keep
    data class Selected(
        val genre: ArrayList<String> = ArrayList(),
        val country: ArrayList<String> = ArrayList(),
        var age: ArrayList<Int> = ArrayList(),
        var dubbed: Boolean? = null,
        var year: Pair<Int?, Int?> = Pair(null, null),
        var lastOffset: Pair<Int?, Int?> = Pair(null, null)
    )
}
