/*
 * Holds one token string from a product response, kept intact under code shrinking.
 */
package co.selmeno.homepage.data.model.response.model.product

import androidx.annotation.Keep

@Keep
data class EkranData(
    val token: String
)
