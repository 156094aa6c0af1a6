package app.dorteto.controller

import app.core.result2.ApiResult
import app.zendaren.controller.ProductObserver
import app.player.api.PlayerApi
import app.repository.dorteto.DortetoRepositoryDeps
import co.selmeno.player.model.product.Product
import co.selmeno.player.model.dorteto.submitvote.SubmitVoteRequest
import co.selmeno.player.model.dorteto.vote.Vote
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class DortetoController : ProductObserver<Product> {
    lateinit var relatedNotify: (Vote?) -> Unit
    lateinit var playerService: PlayerApi

    private var vote: Vote? = null
    lateinit var dortetoRepositoryImp: DortetoRepositoryDeps
    var repository: DortetoRepositoryDeps by ::dortetoRepositoryImp

    /**
     * Any failed or non-success result clears the stored vote and passes null, so the listener
     * never keeps a stale vote. relatedNotify and dortetoRepositoryImp must be assigned first, or
     * the lateinit access throws.
     */
    override fun onProduct(result: Product) {
        val nid = result.nid
        CoroutineScope(Dispatchers.Main).launch {
            dortetoRepositoryImp.getVote(nid).collect {
                when (it) {
                    is ApiResult.Success -> {
                        // The cast throws if a success body is not a Vote.
                        vote = it.body as Vote
                        relatedNotify(vote)
                    }
                    else -> {
                        vote = null
                        relatedNotify(null)
                    }
                }
            }
        }

    }

    fun submitVote(type: String, submitVote: SubmitVoteRequest) {
        // The response is collected but not used.
        CoroutineScope(Dispatchers.Main).launch {
            dortetoRepositoryImp.submitVote(type, submitVote).collect {

            }
        }
    }
}
