/*
 * Holds season data for a serial as parsed by Gson: the season numbers that exist, the currently
 * selected season, and the episode products read from the JSON "result" key.
 */
package co.selmeno.homepage.data.model.response.model

import androidx.annotation.Keep
import co.selmeno.homepage.data.model.response.model.product.Product
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class Serial(

        val seasonExist: ArrayList<Int>,
        var season: Int?,
        @SerializedName("result")
        val episodes: ArrayList<Product>?
)
