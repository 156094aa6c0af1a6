/*
 * Runs network calls on a given dispatcher with a 15-second limit and wraps each outcome in a
 * Response, so callers get either a result or an error message and code instead of an exception.
 * Both safeApi and safeApis map timeouts, I/O failures, HTTP errors and any other throwable to
 * failed Responses with showError set. safeApi also passes the raw value through parseHardBody,
 * and both use readErrorBody to pull a message out of HTTP error bodies.
 */
package co.selmeno.videoPlayer.network

import co.selmeno.networking.model.ErrorResponse
import co.selmeno.videoPlayer.network.model.Response
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

const val BODY = "body"

/**
 * If R is the same class as T, the value is cast and returned as is; otherwise it must be a Map,
 * and the entry under BODY is cast to R. For example, with T as Map and R as a model class,
 * {"body": model} yields model. If the value is not a Map or has no BODY key, the result is null.
 */
inline fun <reified T : Any, reified R : Any> parseHardBody(api: T): R? {
    // The value is either the result itself or a map holding it under BODY
    return when (R::class.java) {
        T::class.java -> {
            api as R
        }
        else -> {
            (api as? Map<*, *>)?.get(BODY) as R?
        }
    }
}

/**
 * Parses the error body as JSON into ErrorResponse and returns its message. Returns null when
 * there is no response or no error body. Any parsing or reading failure returns the fixed
 * unknown-error text.
 */
fun readErrorBody(httpException: HttpException): String? {
    return try {
        val errorBody = httpException.response()?.errorBody()
        errorBody?.let {
            val gson = Gson()
            gson.fromJson(it.string(), ErrorResponse::class.java)
                .message
        }
    } catch (e: Exception) {
        "خطا ناشناخته"
    }
}

suspend inline fun <reified T : Any, reified R : Any> safeApi(
    dispatcher: CoroutineDispatcher,
    crossinline api: suspend () -> T
): Response<R> {
    return withContext(dispatcher) {

        try {

            // The limit is in milliseconds. When it expires, the TimeoutCancellationException is
            // thrown inside this try, so it lands in the first branch below.
            withTimeout(15000) {
                val t = api()
                val x: R? = parseHardBody<T, R>(t)

                Response(result = x, error = null, showError = false, errorCode = null)
            }

        } catch (e: Throwable) {

            when (e) {
                is TimeoutCancellationException -> {
                    Response(result = null, error = "خطا در اتصال به سرور", showError = true, errorCode = 380)
                }
                is IOException -> {
                    Response(result = null, error = "خطا در شبکه", showError = true, errorCode = 500)
                }
                is HttpException -> {
                    Response(
                        result = null,
                        error = if (e.code() == 403) {
                            null
                        } else {
                            readErrorBody(e)
                        }, showError = true, errorCode = e.code()
                    )
                }
                else -> {
                    Response(result = null, error = "خطا ناشناخته", showError = true, errorCode = 500)
                }
            }

        }
    }
}

/**
 * Same error mapping as safeApi, but the value returned by api is used directly as the result,
 * with no BODY unwrapping.
 */
suspend fun <T> safeApis(
    dispatcher: CoroutineDispatcher,
    api: suspend () -> T
): Response<T> {
    return withContext(dispatcher) {

        try {

            withTimeout(15000) {
                val t = api()
                val x: T? = t
                Response(result = x, error = null, showError = false, errorCode = null)
            }

        } catch (e: Throwable) {
            when (e) {
                is TimeoutCancellationException -> {
                    Response(result = null, error = "خطا در اتصال به سرور", showError = true, errorCode = 380)
                }
                is IOException -> {
                    Response(result = null, error = "خطا در شبکه", showError = true, errorCode = 500)
                }
                is HttpException -> {
                    Response(
                        result = null,
                        error = if (e.code() == 403) {
                            null
                        } else {
                            readErrorBody(e)
                        }, showError = true, errorCode = e.code()
                    )
                }
                else -> {
                    Response(result = null, error = "خطا ناشناخته", showError = true, errorCode = 500)
                }
            }

        }
    }
}
