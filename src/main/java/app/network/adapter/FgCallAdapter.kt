/*
 * Retrofit call adapter that keeps the declared response type and wraps every call in an FgCall
 * carrying that same type.
 */
package app.network.adapter

import app.network.call.FgCall

import retrofit2.Call
import retrofit2.CallAdapter

import java.lang.reflect.Type

internal class FgCallAdapter<T>(
    private val responseType: Type
) : CallAdapter<T, Any> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<T>): Any {
        return FgCall(call, responseType)
    }
}
