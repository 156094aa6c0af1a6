/*
 * Wraps a nullable body of type T with a nullable message; covariant in T.
 */
package co.selmeno.base

import androidx.annotation.Keep

@Keep
data class BaseResponse<out T>(
    val body: T?,
    val message: String?,
)
