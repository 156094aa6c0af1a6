/*
 * Wraps one integer field, kept by @Keep through code shrinking.
 */
package co.selmeno.product.data.model.dorteto.request

import androidx.annotation.Keep

@Keep
data class DortetoRequest(
    val n: Int
)
