/*
 * Models an API outcome as either Success, with a required body, or Failure, with a required
 * message and a public code; Gson fills both from the JSON keys body, message, status and code.
 */
package app.core.result2

import com.google.gson.annotations.SerializedName

sealed class ApiResult<out T> {
    data class Success<T>(
        @SerializedName("body") val body: T,
        @SerializedName("message") val message: String? = null,
        @SerializedName("status") private val status: ResultStatus,
        @SerializedName("code") private val code: Int
    ) : ApiResult<T>()

    data class Failure<T>(
        @SerializedName("body") private val body: T?,
        @SerializedName("message") val message: String,
        @SerializedName("status") private val status: ResultStatus,
        @SerializedName("code") val code: Int
    ) : ApiResult<T>()
}
