/*
 * Holds one token string as an immutable value, kept intact through shrinking.
 */
package co.selmeno.models.product

import androidx.annotation.Keep

@Keep
data class EkranData(
    val token: String,
)
