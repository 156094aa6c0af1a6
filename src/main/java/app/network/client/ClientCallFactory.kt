/*
 * Makes each OkHttp call from a client taken from a dagger.Lazy, so the client is not built until
 * the first request.
 */
package app.network.client

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class ClientCallFactory @JvmOverloads constructor(private val clientProvider: dagger.Lazy<*>) :
    Call.Factory {
    override fun newCall(request: Request): Call {
        return (clientProvider.get() as OkHttpClient).newCall(request)
    }
}
