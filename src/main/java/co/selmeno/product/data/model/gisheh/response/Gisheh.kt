/*
 * Holds an integer status with a token and its validity time.
 */
package co.selmeno.product.data.model.gisheh.response

import androidx.annotation.Keep

@Keep
data class Gisheh(
    val status: Int,
    val token: String,
    val validityTime: Long,
)
