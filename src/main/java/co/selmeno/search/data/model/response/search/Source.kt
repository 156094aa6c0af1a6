/*
 * Per-result wrapper; SerializedName maps the JSON key _source onto source.
 */
package co.selmeno.search.data.model.response.search

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Source(
        @SerializedName("_source")
        val source: Search
)
