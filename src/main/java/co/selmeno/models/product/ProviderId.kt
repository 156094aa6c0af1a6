/*
 * Bundles three required strings, ad, kd and dd, as one value.
 */
package co.selmeno.models.product

import androidx.annotation.Keep

@Keep
data class ProviderId(
    val ad: String,
    val kd: String,
    val dd: String,
)
