/*
 * Filter choices parsed by Gson; the JSON keys genres and age_level map to genre and ageLevel.
 */
package co.selmeno.search.data.model.response.filter

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Filter(
    @SerializedName("genres") val genre: ArrayList<String>,
    val countries: ArrayList<String>,
    val year: Years.Year,
    @SerializedName("age_level") val ageLevel: ArrayList<Age>
)
