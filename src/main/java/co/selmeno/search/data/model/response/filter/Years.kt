/*
 * Year pairs a miladi and a shamsi Range, each with start and end values.
 */
package co.selmeno.search.data.model.response.filter

import androidx.annotation.Keep

class Years {
    @Keep
    data class Range(
        val start: Int,
        val end: Int
    )

    @Keep
    data class Year(
        val miladi: Range,
        val shamsi: Range
    )
}
