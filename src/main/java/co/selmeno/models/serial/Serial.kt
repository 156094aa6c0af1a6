/*
 * Gson fills episodes from the JSON key result, and that list may be null.
 */
package co.selmeno.models.serial

import androidx.annotation.Keep
import co.selmeno.models.product.Product
import com.google.gson.annotations.SerializedName

@Keep
data class Serial(
    val seasonExist: ArrayList<Int>,
    @SerializedName("result")
    val episodes: ArrayList<Product>?
)
