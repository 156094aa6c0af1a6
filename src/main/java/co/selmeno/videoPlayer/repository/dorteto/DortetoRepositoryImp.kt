/*
 * Wraps two remote vote calls, reading a vote and submitting one, as cold flows that each emit
 * exactly one Response. Each collection runs the request on the IO dispatcher under a 15-second
 * timeout. Every outcome, success or thrown error, is mapped into a Response instead of letting
 * the exception reach the collector. On success the third argument is false and the message and
 * code are null; on every failure path it is true and a code is set. The error mapping is repeated
 * in both methods, so keeping them consistent means editing both.
 */
package co.selmeno.videoPlayer.repository.dorteto

import co.selmeno.service.ApiService
import co.selmeno.videoPlayer.model.dorteto.submitvote.SubmitVoteRequest
import co.selmeno.videoPlayer.model.dorteto.vote.Vote
import co.selmeno.videoPlayer.network.model.Response
import co.selmeno.videoPlayer.network.readErrorBody
import java.io.IOException
import kotlin.reflect.KProperty1
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import retrofit2.HttpException

class DortetoRepositoryImp(private val apiService: ApiService) :
    DortetoRepository {

    /**
     * Nothing runs until the flow is collected, and each collection sends a new request.
     */
    override fun getVote(
        secret: String,
        nid: String
    ): Flow<Response<Vote>> = flow {
        emit(
            withContext(Dispatchers.IO) {
                try {
                    // The timeout sits inside the try so that its TimeoutCancellationException is
                    // caught below and becomes a Response instead of cancelling the collector.
                    withTimeout(15_000L) {
                        // The result's "body" member is looked up by name at runtime and cast to
                        // Vote, so a result with no such member throws NoSuchElementException and
                        // a wrong type throws ClassCastException; both land in the final else
                        // branch.
                        val result = apiService.getVote(secret, nid)
                        // The payload is read through the "body" property of the API result
                        @Suppress("UNCHECKED_CAST")
                        val body = (result::class.members.first { it.name == "body" } as KProperty1<Any, *>)
                            .get(result) as Vote
                        Response(body, null, false, null)
                    }
                } catch (e: Throwable) {
                    // A 403 gives a null message without reading the error body, while other HTTP
                    // codes pass their error body on with the real code. IOException reports 500,
                    // a timeout reports 380, and anything else reports 500.
                    when (e) {
                        is HttpException -> Response(
                            null,
                            if (e.code() == 403) null else readErrorBody(e),
                            true,
                            e.code()
                        )
                        is IOException -> Response(
                            null,
                            "خطا در شبکه",
                            true,
                            500
                        )
                        is TimeoutCancellationException -> Response(
                            null,
                            "خطا در اتصال به سرور",
                            true,
                            380
                        )
                        else -> Response(
                            null,
                            "خطا ناشناخته",
                            true,
                            500
                        )
                    }
                }
            }
        )
    }

    override fun submitVote(
        type: String,
        submitVote: SubmitVoteRequest
    ): Flow<Response<*>> = flow {
        emit(
            withContext(Dispatchers.IO) {
                try {
                    withTimeout(15_000L) {
                        // The call's return value is discarded, so success means only that it
                        // returned without throwing within the timeout.
                        apiService.submitVote(type, submitVote)
                        // The result of a vote submission carries no data
                        Response<Any>(null, null, false, null)
                    }
                } catch (e: Throwable) {
                    // Same mapping as in getVote, typed as Response<Any> to match the
                    // star-projected return type.
                    when (e) {
                        is HttpException -> Response<Any>(
                            null,
                            if (e.code() == 403) null else readErrorBody(e),
                            true,
                            e.code()
                        )
                        is IOException -> Response<Any>(
                            null,
                            "خطا در شبکه",
                            true,
                            500
                        )
                        is TimeoutCancellationException -> Response<Any>(
                            null,
                            "خطا در اتصال به سرور",
                            true,
                            380
                        )
                        else -> Response<Any>(
                            null,
                            "خطا ناشناخته",
                            true,
                            500
                        )
                    }
                }
            }
        )
    }
}
