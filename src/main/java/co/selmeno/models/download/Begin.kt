/*
 * Pairs nullable data of any type with a required non-null Throwable.
 */
package co.selmeno.models.download

import androidx.annotation.Keep

@Keep
data class Begin(
    val data: Any?,
    val throwable: Throwable
)
