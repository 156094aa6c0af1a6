/*
 * Gives Retrofit an FgCallAdapter for methods whose return type wraps ApiResult<T>, passing along
 * the inner T; for other wrapped types it returns null, so Retrofit moves on to its other
 * factories.
 */
package app.network.adapter2

import app.core.result2.ApiResult
import app.network.adapter.FgCallAdapter
import app.network.annotation.RawResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (returnType !is ParameterizedType) {
            error("$returnType must be parameterized. Raw not support")
        }
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != ApiResult::class.java) {
            // type is not ApiResult<T>
            return null
        }
        // A bare ApiResult with no type argument throws here instead of returning null.
        if (responseType !is ParameterizedType) {
            error("$returnType must be parameterized. Raw not support")
        }
        // For Call<ApiResult<RefreshToken>>, responseType is ApiResult<RefreshToken> and bodyType
        // is RefreshToken.
        val bodyType = getParameterUpperBound(0, responseType)
        val responseBody = annotations.find { it is RawResponse }

        return FgCallAdapter<Any>(bodyType)
    }
}
