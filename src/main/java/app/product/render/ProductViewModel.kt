/*
 * Holds the state of a product screen in seven separate StateFlows and fills them from use-case
 * flows. Each public call starts a job with launchActionJob under an action key on the main
 * dispatcher, and every value a flow emits is passed to dispatchResponse with that key. The
 * overridden setLoading and onMessage choose a state by that key; onResponse chooses mostly by the
 * payload's type. Loading the integrated product starts a chain: its response launches the
 * related, gisheh, serial, dorteto and pushe requests for that product. All writes go through the
 * update functions, whose defaults are the current values, so a call changes only the fields it
 * names.
 */
package app.product.render

import androidx.annotation.VisibleForTesting
import app.base.ui.BaseViewModel
import app.core.coroutines.dispatchResponse
import app.core.coroutines.launchActionJob
import app.core.result2.ApiResult
import app.search.filter.setStateValue
import app.dispatch.CoroutineDispatchers
import app.feedback.ReactionChoice
import app.loading.state.ViewStatus
import app.product.controller.calculateDorteto
import app.product.domain.BalootUseCase
import app.product.domain.GishehUseCase
import app.product.domain.ProductUseCase
import app.product.domain.PusheUseCase
import app.product.domain.RelatedUseCase
import app.product.domain.SerialUseCase
import app.product.domain.DortetoUseCase
import co.selmeno.models.baloot.Baloot
import co.selmeno.models.baloot.Link
import co.selmeno.models.product.Product
import co.selmeno.models.serial.Serial
import co.selmeno.product.data.model.gisheh.response.Gisheh
import co.selmeno.product.data.model.integrated.IntegratedResponse
import co.selmeno.product.data.model.integrated.Promotion
import co.selmeno.product.data.model.pushe.response.Pushe
import co.selmeno.product.data.model.related.Related
import co.selmeno.product.data.model.dorteto.response.Dorteto
import co.selmeno.product.presentation.state.DownloadViewState
import co.selmeno.product.presentation.state.EpisodesViewState
import co.selmeno.product.presentation.state.GishehViewState
import co.selmeno.product.presentation.state.ProductViewState
import co.selmeno.product.presentation.state.PusheViewState
import co.selmeno.product.presentation.state.RelatedViewState
import co.selmeno.product.presentation.state.DortetoViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

/**
 * dispatcher.main is the context of every job this class launches, including the ones started from
 * inside onResponse.
 */
class ProductViewModel(
    private val dispatcher: CoroutineDispatchers,
    internal val productUseCase: ProductUseCase,
    internal val dortetoUseCase: DortetoUseCase,
    internal val pusheUseCase: PusheUseCase,
    internal val gishehUseCase: GishehUseCase,
    private val serialUseCase: SerialUseCase,
    internal val relatedUseCase: RelatedUseCase,
    internal val balootUseCase: BalootUseCase
) : BaseViewModel() {

    /**
     * There is one flow per screen section, each starting from its state's default constructor.
     * Every write in this class replaces the value with a copy built from the current one, so
     * fields a caller leaves out keep their values.
     */
    val productState = MutableStateFlow(ProductViewState())
    val dortetoState = MutableStateFlow(DortetoViewState())
    val relatedState = MutableStateFlow(RelatedViewState())
    val pusheState = MutableStateFlow(PusheViewState())
    val gishehState = MutableStateFlow(GishehViewState())
    val episodesState = MutableStateFlow(EpisodesViewState())
    val downloadState = MutableStateFlow(DownloadViewState())


    fun dislike(
        nid: Int,
        newDortetoStatus: ReactionChoice
    ) {
        // calculateDorteto gets the status held before this request. The Dorteto response later
        // overwrites status in onResponse.
        calculateDorteto(
            this,
            dortetoState.value.status,
            newDortetoStatus
        )

        // Like and dislike make the same use-case call. Only the action key differs, and both keys
        // are routed to the dorteto state.
        launchActionJob(ACTION_DORTETO_DISLIKE, dispatcher.main) { action ->
            dortetoUseCase.executeAction(action, nid).collect {
                // Every emitted value goes through dispatchResponse, not only the last one. The
                // key groups it with the dorteto state in setLoading, but onMessage has no branch
                // for it, so its messages change nothing.
                dispatchResponse(action = action, result = it)
            }
        }
    }

    /**
     * These are the same steps as dislike. The only difference is the action key, which is handed
     * to executeAction and to dispatchResponse.
     */
    fun like(
        nid: Int,
        newDortetoStatus: ReactionChoice
    ) {
        calculateDorteto(
            this,
            dortetoState.value.status,
            newDortetoStatus
        )

        launchActionJob(ACTION_DORTETO_LIKE, dispatcher.main) { action ->
            dortetoUseCase.executeAction(action, nid).collect {
                dispatchResponse(action = action, result = it)
            }
        }
    }

    /**
     * This is the root request of the screen. Only its IntegratedResponse in onResponse starts the
     * related, gisheh, episodes, dorteto and pushe requests, so those sections stay at their
     * defaults until it succeeds.
     */
    fun getIntegrated(alias: String) {
        launchActionJob(ACTION_INTEGRATED, dispatcher.main) { action ->
            getIntegratedAction(this@ProductViewModel, alias, action)
        }
    }

    /**
     * After the reply, onResponse sets isFavorite to true for this key, whatever the payload
     * holds.
     */
    fun addPusheh(nid: Int) {
        launchActionJob(ACTION_PUSHEH_ADD, dispatcher.main) { action ->
            addPusheAction(this@ProductViewModel, nid, action)
        }
    }

    /**
     * After the reply, onResponse sets isFavorite to false for this key, whatever the payload
     * holds.
     */
    fun deletePusheh(nid: Int) {
        launchActionJob(ACTION_PUSHEH_DELETE, dispatcher.main) { action ->
            deletePusheAction(this@ProductViewModel, nid, action)
        }
    }

    /**
     * The Baloot reply fills links, expireTime and service in downloadState. No call in this class
     * passes the product field of that state.
     */
    fun getDownloadList(product: Product) {
        launchActionJob(ACTION_DOWNLOAD, dispatcher.main) { action ->
            getDownloadAction(this@ProductViewModel, product, action)
        }
    }

    fun getSerial(
        alias: String,
        season: Int,
        page: Int,
        limit: Int
    ) {
        // The page argument goes only to the use case. The stored page is advanced in onResponse
        // from episodesState's own page, not from this argument.
        launchActionJob(ACTION_SERIAL, dispatcher.main) { action ->
            serialUseCase.executeAction(
                alias = alias,
                season = season,
                page = page,
                limit = limit
            )
                .collect(object : FlowCollector<ApiResult<Serial>> {
                    // This runs for every emitted value and records the requested season before
                    // dispatchResponse. The state therefore already names that season when
                    // setLoading, onMessage or onResponse handle the value.
                    override suspend fun emit(value: ApiResult<Serial>) {
                        updateEpisodesState(
                            currentSeason = season
                        )
                        dispatchResponse(
                            action = action,
                            result = value
                        )
                    }
                })
        }
    }

    /**
     * Keys with no branch, ACTION_RELATED and ACTION_GISHEH, leave every loading flag unchanged.
     * The gisheh state has no loading field in this class.
     */
    override fun setLoading(
        actionType: String,
        isLoading: Boolean,
        viewStatus: ViewStatus
    ) {
        when (actionType) {
            ACTION_DORTETO_LIKE, ACTION_DORTETO_DISLIKE, ACTION_DORTETO_RECEIVED -> {
                updateDortetoState(
                    isLoading = isLoading,
                    viewStatus = viewStatus
                )
            }

            ACTION_PUSHEH_ADD, ACTION_PUSHEH_GET, ACTION_PUSHEH_DELETE -> {
                updatePusheState(
                    isLoading = isLoading,
                    viewStatus = viewStatus
                )
            }

            ACTION_INTEGRATED -> {
                updateProductState(
                    isLoading = isLoading,
                    viewStatus = viewStatus
                )
            }

            ACTION_SERIAL -> {
                updateEpisodesState(
                    isLoading = isLoading,
                    viewStatus = viewStatus
                )
            }

            ACTION_DOWNLOAD -> {
                updateDownloadState(
                    isLoading = isLoading,
                    viewStatus = viewStatus
                )
            }
        }
    }

    override fun onMessage(
        actionType: String,
        message: String,
        viewStatus: ViewStatus
    ) {
        // Dorteto, pushe and gisheh messages are cleared to null instead of being shown. Product,
        // serial and download keep the text. Other action types change nothing.
        when (actionType) {
            ACTION_DORTETO_RECEIVED -> {
                updateDortetoState(
                    viewStatus = viewStatus,
                    message = null
                )
            }

            ACTION_PUSHEH_GET -> {
                updatePusheState(
                    viewStatus = viewStatus,
                    message = null

                )
            }

            ACTION_INTEGRATED -> {
                updateProductState(
                    viewStatus = viewStatus,
                    message = message
                )
            }

            ACTION_GISHEH -> {
                updateGishehState(
                    viewStatus = viewStatus,
                    message = null
                )
            }

            ACTION_SERIAL -> {
                updateEpisodesState(
                    viewStatus = viewStatus,
                    message = message
                )
            }

            ACTION_DOWNLOAD -> {
                updateDownloadState(
                    viewStatus = viewStatus,
                    message = message
                )
            }
        }
    }

    override fun <Response> onResponse(
        response: Response,
        viewStatus: ViewStatus,
        actionType: String
    ) {
        // This branch is chosen by the runtime type of the payload, not by actionType. The
        // actionType switch after it handles only adding and deleting pushe.
        when (response) {

            is IntegratedResponse -> {
                // A product body leads to starting the dependent jobs and then storing product and
                // promotion. Related is requested with product.ekranData.token as its nid, while
                // gisheh, dorteto and pushe use product.nid.
                response.product?.body?.let { product ->
                    launchActionJob(ACTION_RELATED, dispatcher.main) { action ->
                        relatedUseCase.executeAction(nid = product.ekranData.token, action)
                            .collect {
                                dispatchResponse(action, it)
                            }
                    }
                    // Gisheh is requested whenever hasEkran holds any non-null value.
                    if (product.hasEkran != null) {
                        launchActionJob(ACTION_GISHEH, dispatcher.main) { action ->
                            gishehUseCase.executeAction(nid = product.nid, action).collect {
                                dispatchResponse(action, it)
                            }
                        }
                    }
                    // Episodes start from the first entry of seasonExist, with page 0 and 20 items
                    // per page. The 20 here matches the last-page check in the Serial branch. A
                    // serial without serialData loads no episodes.
                    if (product.isSerial) {
                        product.serialData?.let {
                            getSerial(
                                alias = product.alias,
                                page = 0,
                                limit = 20,
                                season = it.seasonExist[0]
                            )
                        }
                    }
                    launchActionJob(ACTION_DORTETO_RECEIVED, dispatcher.main) { dortetoAction ->
                        dortetoUseCase.executeAction(
                            nid = product.nid,
                            action = dortetoAction
                        ).collect {
                            dispatchResponse(dortetoAction, it)
                        }
                    }

                    launchActionJob(ACTION_PUSHEH_GET, dispatcher.main) { action ->
                        pusheUseCase.executeAction(nid = product.nid, action = action).collect {
                            dispatchResponse(action, it)
                        }
                    }



                    // product and promotion are written after the jobs are launched, and isLoading
                    // and message keep their current values.
                    updateProductState(
                        viewStatus = viewStatus,
                        product = product, promotion = response.promotion?.body
                    )
                } ?: run {
                    // When there is no product body, only isLoading is set to true. viewStatus,
                    // product, promotion and message stay as they were.
                    updateProductState(isLoading = true)
                }
            }

            is Serial -> {
                // Fewer than a full page of 20 means there is nothing more to load
                val isLastPage = response.episodes.let { episodes ->
                    episodes == null || episodes.size < 20
                }
                // The page advances by one whenever the reply has an episodes list, even an empty
                // one, and a null list keeps it. For example, page 0 with 20 episodes gives page 1
                // and isLastPage false; 7 more then give page 2 and isLastPage true.
                val page = response.episodes?.let { episodesState.value.page + 1 }
                ?: episodesState.value.page
                updateEpisodesState(
                    isLastPage = isLastPage,
                    page = page,
                    viewStatus = viewStatus,
                    seasonExist = response.seasonExist,
                    // Already loaded episodes followed by the newly received ones
                    episodes = ArrayList<Product>().apply {
                        // If no episodes are stored, the new ones alone are used. If the reply has
                        // none, the stored list is copied. If both are null the result is an empty
                        // list, so episodes is never null after a Serial reply.
                        response.episodes?.let { newEpisodes ->
                            episodesState.value.episodes?.let { oldEpisodes ->
                                addAll(oldEpisodes)
                                addAll(newEpisodes)
                            } ?: addAll(newEpisodes)
                        } ?: run {
                            episodesState.value.episodes?.let {
                                addAll(it)
                            }
                        }
                    }
                )
            }

            is Dorteto -> {
                val wilson = response.wilson
                // Status 1 maps to LIKE and 2 to DISLIKE. Any other value, 0 included, is stored
                // as CANCEL.
                val status = when (response.status) {
                    1 -> ReactionChoice.LIKE
                    2 -> ReactionChoice.DISLIKE
                    else -> ReactionChoice.CANCEL
                }


                // The counts and the wilson score are taken from the reply as given. isLoading and
                // message keep their current values.
                updateDortetoState(
                    viewStatus = viewStatus,
                    total = response.total,
                    dislike = response.dislike,
                    status = status,
                    like = response.like,
                    wilson = wilson
                )
            }

            is Pushe -> {
                // For ACTION_PUSHEH_ADD and ACTION_PUSHEH_DELETE this value is replaced right
                // after by the actionType switch below.
                updatePusheState(viewStatus = viewStatus, isFavorite = response.isFavorite)

            }

            is Gisheh -> {
                updateGishehState(
                    viewStatus = viewStatus,
                    status = response.status,
                    validityTime = response.validityTime,
                    token = response.token
                )
            }

            is ArrayList<*> -> {
                response.let {
                    // An empty list has no first element, matches no branch and leaves
                    // relatedState unchanged. A list is accepted only when its first element is
                    // Related.
                    when (it.firstOrNull()) {

                        is Related -> {
                            val list = response as ArrayList<Related>
                            // isLoading and message are passed back from the current state because
                            // setRelatedState has no default values.
                            setRelatedState(
                                viewStatus = viewStatus,
                                isLoading = relatedState.value.isLoading,
                                message = relatedState.value.message,
                                related = list
                            )
                        }
                    }
                }
            }

            is Baloot -> {
                // isLoading, product and message keep their current values.
                updateDownloadState(
                    viewStatus = viewStatus,
                    links = response.downloadLinks,
                    expireTime = response.expireTime,
                    service = response.service
                )
            }

        }
        // This runs after the type switch for every response. For add and delete, the flag
        // therefore follows the request that was made, not any isFavorite in the payload.
        when (actionType) {
            ACTION_PUSHEH_ADD -> updatePusheState(viewStatus = viewStatus, isFavorite = true)
            ACTION_PUSHEH_DELETE -> updatePusheState(viewStatus = viewStatus, isFavorite = false)
        }
    }


    /**
     * Each default reads the current state when the call is made, so naming one argument changes
     * only that field. For example, updateDortetoState(status = LIKE) keeps like, dislike, total
     * and wilson as they are.
     */
    @VisibleForTesting
    fun updateDortetoState(
        isLoading: Boolean = dortetoState.value.isLoading,
        status: ReactionChoice = dortetoState.value.status,
        like: Int = dortetoState.value.like,
        dislike: Int = dortetoState.value.dislike,
        wilson: Float = dortetoState.value.wilson,
        total: Int = dortetoState.value.total,
        viewStatus: ViewStatus = dortetoState.value.viewStatus,
        message: String? = dortetoState.value.message
    ) = dortetoState.setStateValue(
        dortetoState.value.copy(
            isLoading = isLoading,
            dislike = dislike,
            like = like,
            status = status,
            total = total,
            wilson = wilson,
            viewStatus = viewStatus,
            message = message
        )
    )

    /**
     * links, expireTime and service are nullable and are written exactly as passed, so a reply
     * with null links clears the stored ones.
     */
    @VisibleForTesting
    fun updateDownloadState(
        isLoading: Boolean = downloadState.value.isLoading,
        links: ArrayList<Link>? = downloadState.value.links,
        expireTime: String? = downloadState.value.expireTime,
        product: Product? = downloadState.value.product,
        service: String? = downloadState.value.service,
        viewStatus: ViewStatus = downloadState.value.viewStatus,
        message: String? = downloadState.value.message
    ) = downloadState.setStateValue(
        downloadState.value.copy(
            isLoading = isLoading,
            links = links,
            expireTime = expireTime,
            product = product,
            service = service,
            viewStatus = viewStatus,
            message = message
        )
    )

    /**
     * Episodes passed in replace the whole list, so any merging must happen before the call.
     */
    @VisibleForTesting
    fun updateEpisodesState(
        isLoading: Boolean = episodesState.value.isLoading,
        isLastPage: Boolean = episodesState.value.isLastPage,
        page: Int = episodesState.value.page,
        currentSeason: Int = episodesState.value.currentSeason,
        seasonExist: ArrayList<Int>? = episodesState.value.seasonExist,
        episodes: ArrayList<Product>? = episodesState.value.episodes,
        viewStatus: ViewStatus = episodesState.value.viewStatus,
        message: String? = episodesState.value.message
    ) = setEpisodesState(
        isLoading = isLoading,
        isLastPage = isLastPage,
        page = page,
        currentSeason = currentSeason,
        seasonExist = seasonExist,
        episodes = episodes,
        viewStatus = viewStatus,
        message = message
    )

    /**
     * status, token and validityTime come straight from the Gisheh reply. A null in the reply
     * clears the stored value, because the default is used only when an argument is left out.
     */
    @VisibleForTesting
    fun updateGishehState(
        status: Int? = gishehState.value.status,
        token: String? = gishehState.value.token,
        validityTime: Long? = gishehState.value.validityTime,
        viewStatus: ViewStatus = gishehState.value.viewStatus,
        message: String? = gishehState.value.message
    ) = gishehState.setStateValue(
        gishehState.value.copy(
            status = status,
            token = token,
            validityTime = validityTime,
            viewStatus = viewStatus,
            message = message
        )
    )

    /**
     * This supplies current values for omitted fields and delegates to setProductState, which
     * takes every field explicitly.
     */
    @VisibleForTesting
    fun updateProductState(
        isLoading: Boolean = productState.value.isLoading,
        viewStatus: ViewStatus = productState.value.viewStatus,
        product: Product? = productState.value.product,
        promotion: Promotion? = productState.value.promotion,
        message: String? = productState.value.message
    ) = setProductState(
        isLoading = isLoading,
        viewStatus = viewStatus,
        product = product,
        promotion = promotion,
        message = message
    )

    /**
     * isFavorite is written from a Pushe reply or forced by the add and delete keys in onResponse.
     */
    @VisibleForTesting
    fun updatePusheState(
        isLoading: Boolean = pusheState.value.isLoading,
        isFavorite: Boolean? = pusheState.value.isFavorite,
        viewStatus: ViewStatus = pusheState.value.viewStatus,
        message: String? = pusheState.value.message
    ) = pusheState.setStateValue(
        pusheState.value.copy(
            isLoading = isLoading,
            isFavorite = isFavorite,
            viewStatus = viewStatus,
            message = message
        )
    )


    /**
     * Only the vote status changes. The counts and score stay until the next Dorteto reply or a
     * call to the overload below.
     */
    fun updateDortetoStatus(dortetoStatus: ReactionChoice) = updateDortetoState(status = dortetoStatus)


    /**
     * Every parameter is required. updateEpisodesState fills in current values for the ones a
     * caller leaves out, and episodes replaces the stored list instead of being merged.
     */
    internal fun setEpisodesState(
        isLoading: Boolean,
        isLastPage: Boolean,
        page: Int,
        currentSeason: Int,
        seasonExist: ArrayList<Int>?,
        episodes: ArrayList<Product>?,
        viewStatus: ViewStatus,
        message: String?
    ) = episodesState.setStateValue(
        episodesState.value.copy(
            isLoading = isLoading,
            isLastPage = isLastPage,
            page = page,
            currentSeason = currentSeason,
            seasonExist = seasonExist,
            episodes = episodes,
            viewStatus = viewStatus,
            message = message
        )
    )


    /**
     * Every parameter is required, so a null product or promotion passed here clears the stored
     * one.
     */
    internal fun setProductState(
        isLoading: Boolean,
        viewStatus: ViewStatus,
        product: Product?,
        promotion: Promotion?,
        message: String?
    ) = productState.setStateValue(
        productState.value.copy(
            isLoading = isLoading,
            viewStatus = viewStatus,
            product = product,
            promotion = promotion,
            message = message
        )
    )

    /**
     * Only the Related branch of onResponse calls this, and there is no defaulting wrapper.
     */
    internal fun setRelatedState(
        isLoading: Boolean,
        viewStatus: ViewStatus,
        related: ArrayList<Related>,
        message: String?
    ) = relatedState.setStateValue(
        relatedState.value.copy(
            isLoading = isLoading,
            viewStatus = viewStatus,
            related = related,
            message = message
        )

    )

    // The names the product screen reads the vote and watch-list states under.
    val satisfactionState get() = dortetoState

    /**
     * This returns the same flow object as pusheState, so collectors of either name see the same
     * values.
     */
    val favoriteState get() = pusheState

    /** The call form of the vote calculation (ProductController). */
    fun updateDortetoState(newStatus: ReactionChoice, newLike: Int, newDislike: Int, wilsonScore: Float, total: Int, viewStatus: ViewStatus) =
        updateDortetoState(status = newStatus, like = newLike, dislike = newDislike, wilson = wilsonScore, total = total, viewStatus = viewStatus)

    /**
     * Only message is set. isLoading, viewStatus, product and promotion are left untouched.
     */
    fun updateProductState(error: String?) = updateProductState(message = error)

    /**
     * These are the action keys, and each string equals its constant name. The key given to
     * launchActionJob decides which state setLoading and onMessage update; ACTION_RELATED is
     * matched by neither.
     */
    companion object {
        const val ACTION_INTEGRATED = "ACTION_INTEGRATED"
        const val ACTION_SERIAL = "ACTION_SERIAL"
        const val ACTION_RELATED = "ACTION_RELATED"
        const val ACTION_GISHEH = "ACTION_GISHEH"
        const val ACTION_DORTETO_RECEIVED = "ACTION_DORTETO_RECEIVED"
        const val ACTION_DORTETO_LIKE = "ACTION_DORTETO_LIKE"
        const val ACTION_DORTETO_DISLIKE = "ACTION_DORTETO_DISLIKE"
        const val ACTION_PUSHEH_GET = "ACTION_PUSHEH_GET"
        const val ACTION_PUSHEH_ADD = "ACTION_PUSHEH_ADD"
        const val ACTION_PUSHEH_DELETE = "ACTION_PUSHEH_DELETE"
        const val ACTION_DOWNLOAD = "ACTION_DOWNLOAD"
    }
}
