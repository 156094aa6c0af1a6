/*
 * Wraps a Retrofit call so each outcome, success or error, reaches the callback as an ApiResult
 * inside a successful Response. Only asynchronous enqueue is supported; cancellation, state,
 * timeout and request pass straight through to the delegate. Successful bodies are unwrapped,
 * empty ones are handled by response type, and error statuses and thrown failures are turned into
 * Failure values.
 */
package app.network.call

import app.core.result2.ApiResult
import app.core.result2.ResultStatus

import app.homepage.getErrorMessage

import co.selmeno.networking.response.error.FgErrorResponse

import com.google.gson.Gson

import okhttp3.Request
import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

import java.io.IOException
import java.lang.reflect.Type

import kotlin.reflect.KProperty1

internal class FgCall<T>(
    private val delegate: Call<T>,
    private val responseType: Type
) : Call<ApiResult<T>> {
    override fun clone(): Call<ApiResult<T>> {
        return FgCall(delegate.clone(), responseType)
    }

    override fun execute(): Response<ApiResult<T>> {
        // Callers must use enqueue; any synchronous execute throws.
        throw UnsupportedOperationException("Fg Network dose not support synchronous execution")
    }

    override fun isExecuted(): Boolean {
        synchronized(this) { return delegate.isExecuted }
    }

    override fun cancel() {
        synchronized(this) { delegate.cancel() }
    }

    override fun isCanceled(): Boolean {
        synchronized(this) { return delegate.isCanceled }
    }

    override fun timeout(): Timeout = delegate.timeout()

    override fun request(): Request {
        val nativeResponse = delegate.request()
        return nativeResponse
    }


    override fun enqueue(callback: Callback<ApiResult<T>>) = delegate.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val rawResult = if (response.isSuccessful) {
                val body: Any? = response.body()
                val error = response.errorBody()
                if (body != null) {
                    // Unwrap the value of a "body" property when the response type has one
                    val unwrappedBody = try {
                        // If the body's class has a member named body, its value becomes the
                        // result; first() throws NoSuchElementException when none exists, and the
                        // catch keeps the whole body instead.
                        @Suppress("UNCHECKED_CAST")
                        (body::class.members.first { it.name == "body" } as KProperty1<Any, *>).get(body)
                    } catch (ex: NoSuchElementException) {
                        body
                    }
                    ApiResult.Success(
                        unwrappedBody as T,
                        null,
                        ResultStatus.SUCCESS,
                        response.raw().code
                    )
                } else {
                    // Retrofit gives a null body for responses like 204; a Unit-typed call still
                    // counts that as success.
                    if (responseType == Unit::class.java) {
                        @Suppress("UNCHECKED_CAST")
                        ApiResult.Success(
                            body = Unit,
                            null,
                            ResultStatus.SUCCESS,
                            response.raw().code
                        ) as ApiResult<T>
                    } else {
                        // A null body for any other type is reported as a failure, using the error
                        // body for the message.
                        val message = getErrorMessage(error, Gson())
                        ApiResult.Failure(null, message, ResultStatus.FAILED, response.raw().code)
                    }
                }
            } else {
                val error = response.errorBody()
                val message = getErrorMessage(error, Gson())
                ApiResult.Failure(null, message, ResultStatus.FAILED, response.raw().code)
            }
            // Failures are also delivered through onResponse, so the callback's onFailure is never
            // called from here.
            callback.onResponse(this@FgCall, Response.success(rawResult))
        }

        override fun onFailure(call: Call<T>, throwable: Throwable) {
            // IOException gets code 100, HttpException 101 and anything else 999, in place of an
            // HTTP status.
            val rawResult = if (throwable is IOException) {
                ApiResult.Failure(null, "خطا در شبکه", ResultStatus.NETWORK_FAILED, 100)
            } else if (throwable is HttpException) {
                // Reads the message field of a JSON error body; a missing body, null message or
                // parse error falls back to the fixed text.
                val message = try {
                    throwable.response()?.errorBody()?.string()
                        ?.let { Gson().fromJson(it, FgErrorResponse::class.java) }
                        ?.let { it.message } ?: "خطا ناشناخته"
                } catch (exp: Exception) {
                    "خطا ناشناخته"
                }
                ApiResult.Failure(null, message, ResultStatus.FAILED, 101)
            } else {
                ApiResult.Failure(null, "خطا ناشناخته", ResultStatus.FAILED, 999)
            }
            callback.onResponse(this@FgCall, Response.success(rawResult))
        }
    })

}
