/*
 * Immutable holder for the server year range, nullable selected years and offsets.
 */
package co.selmeno.search.data.model

import androidx.annotation.Keep

@Keep
data class ExtraYear(
    val yearsServer: Pair<Int, Int>,
    val yearsSelected: Pair<Int?, Int?>,
    val lastOffset: Pair<Int?, Int?>
)
