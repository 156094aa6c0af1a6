package co.selmeno.search.data.model

import androidx.annotation.Keep
import app.search.enums.ResultField

class FilterContent {
    /**
     * data carries no fixed type, so callers must check it before casting.
     */
    @Keep
    data class Row(
        val data: Any?,
        val section: ResultField
    ) {
        /** The row's kind under the name the filter adapter reads. */
        val type: ResultField
            get() = section
    }
}
