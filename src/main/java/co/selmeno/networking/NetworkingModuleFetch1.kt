/*
 * Bridges one React Native request to the networking controller: invoke picks the GET or POST
 * controller call by method, collects the returned flow, and resolves the promise with each
 * emitted value or rejects it with the flow's error. Exceptions thrown outside the flow reject
 * with code 500.
 */
package co.selmeno.networking

import com.facebook.react.bridge.Promise
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class NetworkingModuleFetch1(
    private val module: NetworkingModule,
    private val method: String,
    private val header: String,
    private val url: String,
    private val promise: Promise,
    private val body: String?,
    private val readAsData: Boolean
) {

    /**
     * Must be called from a coroutine, since collect suspends until the flow completes.
     */
    suspend fun invoke() {
        try {
            when (method) {
                "GET" -> {
                    module.networkController.getApiFromController(
                        module.getHeaders(header),
                        module.generateUrl(url)
                    ).catch { error -> promise.reject(error) }
                        .collect { value -> promise.resolve(value) }
                }

                "POST" -> {
                    // A missing body is sent as an empty JSON payload
                    val requestBody: RequestBody = body.orEmpty()
                        .toRequestBody("application/json".toMediaTypeOrNull())
                    // Unlike GET, the url is passed as given and no headers are built; readAsData
                    // is forwarded to the controller.
                    module.networkController.postApiFromController(
                        url,
                        requestBody,
                        readAsData
                    ).catch { error -> promise.reject(error) }
                        .collect { value -> promise.resolve(value) }
                }
            }
        } catch (e: Exception) {
            promise.reject("500", "\u062e\u0637\u0627 \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647")
        }
    }

}
