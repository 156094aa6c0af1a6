/*
 * Runs suspend API calls on a given dispatcher under a 15-second timeout and folds their result
 * into a Response. Any thrown exception is turned into an error Response with a message and code.
 * For HTTP failures, the message comes from readErrorBody, which parses the server's error JSON.
 */
package co.selmeno.networking.controller

import co.selmeno.networking.model.ErrorResponse
import co.selmeno.networking.model.NetworkResponse
import co.selmeno.networking.model.NetworkResponseData
import co.selmeno.networking.model.Response
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

fun readErrorBody(httpException: HttpException): String? {
    // Returns null when there is no response or no error body; any failure while reading or
    // parsing returns the fixed fallback message instead.
    return try {
        httpException.response()?.errorBody()?.let { body ->
            Gson().fromJson(
                body.string(), ErrorResponse::class.java
            ).message
        }
    } catch (expt: Exception) {
        "خطا ناشناخته"
    }
}

suspend fun <T> safeCall(
    dispatcher: CoroutineDispatcher,
    api: suspend () -> T,
    readAsData: Boolean = false,
    isAuthRouter: Boolean = false
): Response {
    return withContext(dispatcher) {
        runCatching {
            // The timeout is 15000 ms; when it expires it throws TimeoutCancellationException,
            // which runCatching catches and maps to code 380.
            withTimeout(15000L) {

                // readAsData picks the cast: a NetworkResponse is merged with combine, and a
                // NetworkResponseData with combineData. A return value of the wrong type throws
                // ClassCastException, which ends up in the generic 500 branch.
                if (!readAsData) {
                    Response(null, null, false, null).combine(api() as NetworkResponse)
                } else {
                    Response(null, null, false, null).combineData(api() as NetworkResponseData)
                }

            }
        }.getOrElse { throwable ->
            throwable.printStackTrace()
            // Timeouts give 380, IOException gives 500, HttpException keeps its HTTP status code,
            // and anything else gives 500.
            when (throwable) {
                is TimeoutCancellationException -> Response(
                    null, "خطا در اتصال به سرور", true, 380
                )
                is IOException -> Response(null, "خطا در شبکه", true, 500)
                is HttpException -> Response(
                    null,
                    if (!isAuthRouter){
                        // Auth routes skip the error body, so their message stays null.
                        readErrorBody(throwable)
                    } else null,
                    true,
                    throwable.code()
                )
                else -> Response(null, "خطا ناشناخته", true, 500)
            }
        }
    }
}
