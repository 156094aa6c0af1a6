/*
 * Wraps one integer field, kept by @Keep through code shrinking.
 */
package co.selmeno.product.data.model.pushe.request

import androidx.annotation.Keep

@Keep
data class PusheRequest(
    val n: Int
)
