/*
 * Fetches a stream for a user and wraps the outcome in a Response, so callers read one result
 * object instead of catching exceptions. getStream builds a cold flow that, when collected, runs
 * the request on the IO dispatcher under a 15-second limit and emits one Response. Success carries
 * the Stream with isError false, and each failure kind maps to a fixed message and a numeric code
 * held in isTimeout.
 */
package co.selmeno.videoPlayer.repository.oak

import co.selmeno.service.ApiService
import co.selmeno.videoPlayer.model.stream.Stream
import co.selmeno.videoPlayer.network.model.Response
import co.selmeno.videoPlayer.network.readErrorBody
import dagger.hilt.android.scopes.ActivityRetainedScoped
import java.io.IOException
import javax.inject.Inject
import kotlin.reflect.KProperty1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

@ActivityRetainedScoped
class OakRepositoryImp @Inject constructor(
    private val apiService: ApiService,
    private val client: String
): OakRepository {

    /**
     * Nothing runs until the flow is collected, and each collection repeats the request.
     */
    override fun getStream(jwt: String, uid: String): Flow<Response<Stream?>> {
        return flow {
            val flowResponse = withContext(Dispatchers.IO) {
                try {
                    withTimeout(15000L) {
                        val response =  apiService.getStream(jwt, uid, client)
                        // the payload is read from the result's "body" property by reflection
                        val body = if (Stream::class.java.isInstance(Any::class.java)) {
                            null
                        } else {
                            (response::class.members.first { it.name == "body" } as KProperty1<Any, *>)
                                .get(response) as Stream
                        }
                        Response(data = body, errorMassage = null, isError = false, isTimeout = null)
                    }
                }
                catch (e: TimeoutCancellationException) {
                    Response(
                        data = null,
                        errorMassage = "خطا در اتصال به سرور",
                        isError = true,
                        isTimeout = 380
                    )
                } catch (e: IOException) {
                    Response(
                        data = null,
                        errorMassage = "خطا در شبکه",
                        isError = true,
                        isTimeout = 500
                    )
                }catch (e: HttpException) {
                    // The HTTP status becomes the code; for a 403 the message stays null,
                    // otherwise it is read from the error body.
                    Response(
                        data = null,
                        errorMassage = if(e.code()!=403)e.readErrorBody() else null,
                        isError = true,
                        isTimeout = e.code()
                    )
                }
                catch (e: Throwable) {
                    Response(
                        data = null,
                        errorMassage = "خطا ناشناخته",
                        isError = true,
                        isTimeout = 500
                    )
                }
            }
            // This runs after withContext returns, so the value is emitted on the collector's
            // context.
            emit(flowResponse)
        }
    }
}
