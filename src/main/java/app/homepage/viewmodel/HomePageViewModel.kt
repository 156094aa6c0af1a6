/*
 * Turns home-page loads into observable screen state. Use-case calls run as action jobs, and every
 * outcome comes back keyed by an action string such as "rowAction" or "productAction". Three
 * BaseViewModel callbacks switch on that string: setLoading marks a load as running or ended,
 * onMessage records a message and turns loading off, and onResponse stores a typed result and, for
 * paged states, advances the page. Each result writes a new view-state object into one of several
 * MutableStateFlows. The auto-row loader reads its page from its own state, so resetting that
 * state is what restarts its paging from zero.
 */
package app.homepage.viewmodel

import app.base.ui.BaseViewModel
import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.core.coroutines.launchActionJob
import app.core.result2.ApiResult
import app.homepage.usecase.ContinueWatchingListUseCase
import app.homepage.usecase.ExclusiveOfferListUseCase
import app.homepage.usecase.HomePageAutoRowListUseCase
import app.homepage.usecase.HomePageStructureUseCase
import app.homepage.usecase.ProductUseCase
import app.homepage.usecase.SerialUseCase
import app.homepage.usecase.StructureRowUseCase
import app.loading.state.ViewStatus
import co.selmeno.homepage.data.model.response.model.ContentSimple
import co.selmeno.homepage.data.model.response.model.FilterBody
import co.selmeno.homepage.data.model.response.model.HomeBody
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.Serial
import co.selmeno.homepage.data.model.response.model.filter.Filter
import co.selmeno.homepage.data.model.response.model.product.Product
import co.selmeno.homepage.presentation.homePage.state.HomeContinueWatchingViewState
import co.selmeno.homepage.presentation.homePage.state.HomePageAutoRowViewState
import co.selmeno.homepage.presentation.homePage.state.HomePageViewState
import co.selmeno.homepage.presentation.homePage.state.ProductViewState
import co.selmeno.homepage.presentation.homePage.state.SerialViewState
import co.selmeno.homepage.presentation.homePage.state.StructureRowViewState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

/**
 * The constructor takes the use cases; only the continue-watching and exclusive-offer ones are
 * private. Every state flow below is replaced with a new object on each change rather than being
 * altered in place.
 */
class HomePageViewModel(
    val structureUseCase: HomePageStructureUseCase,
    val autoRowUseCase: HomePageAutoRowListUseCase,
    private val continueWatchingListUseCase: ContinueWatchingListUseCase,
    private val exclusiveOfferListUseCase: ExclusiveOfferListUseCase,
    val structureRowUseCase: StructureRowUseCase,
    val productUseCase: ProductUseCase,
    val serialUseCase: SerialUseCase,

    ) : BaseViewModel() {

    /**
     * homePageState, structureKidsState and structurePageState share HomePageViewState but are fed
     * by different action strings: structureHomeAction, structureKidsAction and
     * structurePageAction.
     */
    val homePageState =
        MutableStateFlow<HomePageViewState>(HomePageViewState())
    val structureKidsState =
        MutableStateFlow<HomePageViewState>(HomePageViewState())

    val structurePageState =
        MutableStateFlow<HomePageViewState>(HomePageViewState())
    val structureRowState =
        MutableStateFlow<StructureRowViewState>(StructureRowViewState())

    /**
     * Reuses the auto-row view state, with its list wrapped in a pair under a blank tag. It has no
     * getter, so callers read value directly.
     */
    val internalLinkState =
        MutableStateFlow<HomePageAutoRowViewState>(HomePageAutoRowViewState())

    val autoRowState =
        MutableStateFlow<HomePageAutoRowViewState>(HomePageAutoRowViewState())

    /**
     * Continue-watching and exclusive-offer share one view-state type, each holding Filter items
     * converted from ContentSimple results.
     */
    val continueWatchingState =
        MutableStateFlow<HomeContinueWatchingViewState>(HomeContinueWatchingViewState())

    val exclusiveOfferState =
        MutableStateFlow<HomeContinueWatchingViewState>(HomeContinueWatchingViewState())

    val productState =
        MutableStateFlow<ProductViewState>(ProductViewState())

    val serialState =
        MutableStateFlow<SerialViewState>(SerialViewState())

    /**
     * Holds the latest job from each loader; a new load overwrites the field, and nothing in this
     * class cancels the earlier job.
     */
    var rowJob: Job? = null
    var continueWatchingJob: Job? = null
    var exclusiveOfferJob: Job? = null

    /**
     * Gives the block of an action job its type; the block receives the action string.
     */
    fun create(block: suspend CoroutineScope.(String) -> Unit) = block


    /**
     * Builds a new HomePageViewState around response and applies the base fields with
     * setBaseConfig. Each default reads the current state, so a caller changes only what it names.
     * Response defaults to null, so any call that omits it, such as a loading update, leaves no
     * HomeBody. Example: after page 2 has loaded, setHomePageState(loading = true) keeps page 2
     * and the message but clears the body.
     */
    fun setHomePageState(
        loading: Boolean = this.getHomePageState().isLoading,
        page: Int = this.getHomePageState().page,
        viewStatus: ViewStatus = this.getHomePageState().viewStatus,
        isLastPage: Boolean = this.getHomePageState().isLastPage,
        response: HomeBody? = null,
        message: String? = this.getHomePageState().message
    ) {
        this.homePageState.value =
            HomePageViewState(response)
                .setBaseConfig(loading, viewStatus, message, isLastPage, page)
    }

    /**
     * Same pattern for internal links, but the list is wrapped in a pair with a blank tag so it
     * fits the auto-row view state; a null list gives a null pair.
     */
    fun setInternalLinkState(
        loading: Boolean = this.internalLinkState.value.isLoading,
        page: Int = this.internalLinkState.value.page,
        viewStatus: ViewStatus = this.internalLinkState.value.viewStatus,
        isLastPage: Boolean = this.internalLinkState.value.isLastPage,
        response: List<Filter>? = null,
        message: String? = this.internalLinkState.value.message
    ) {
        this.internalLinkState.value =
            HomePageAutoRowViewState(response?.let { Pair("", it) })
                .setBaseConfig(loading, viewStatus, message, isLastPage, page)
    }

    /**
     * Kids counterpart of setHomePageState, with the same rule that an omitted response becomes
     * null.
     */
    fun setKidsState(
        loading: Boolean = this.getKidsState().isLoading,
        page: Int = this.getKidsState().page,
        viewStatus: ViewStatus = this.getKidsState().viewStatus,
        isLastPage: Boolean = this.getKidsState().isLastPage,
        response: HomeBody? = null,
        message: String? = this.getKidsState().message
    ) {
        this.structureKidsState.value =
            HomePageViewState(response)
                .setBaseConfig(loading, viewStatus, message, isLastPage, page)
    }

    /**
     * Has no defaults for loading and status, so every caller must state both. Message defaults to
     * an empty string, not the current message, and an omitted product becomes null.
     */
    private fun setProductState(
        loading: Boolean,
        viewStatus: ViewStatus,
        response: Product? = null,
        message: String? = ""
    ) {
        this.productState.value =
            ProductViewState(response)
                .setBaseConfig(loading, viewStatus, message)
    }

    /**
     * Structure-page counterpart: page, status, last-page flag and message carry over, but the
     * body does not.
     */
    fun setStructurePageState(
        loading: Boolean = this.getStructurePageState().isLoading,
        page: Int = this.getStructurePageState().page,
        viewStatus: ViewStatus = this.getStructurePageState().viewStatus,
        isLastPage: Boolean = this.getStructurePageState().isLastPage,
        response: HomeBody? = null,
        message: String? = this.getStructurePageState().message
    ) {
        this.structurePageState.value =
            HomePageViewState(response)
                .setBaseConfig(loading, viewStatus, message, isLastPage, page)
    }

    /**
     * Row state has no paging, only loading, status, message and an optional single row; an
     * omitted row becomes null.
     */
    fun setStructureRowState(
        loading: Boolean = this.getStructureRowState().isLoading,
        viewStatus: ViewStatus = this.getStructureRowState().viewStatus,
        response: HomePageRow? = null,
        message: String? = this.getStructureRowState().message
    ) {
        this.structureRowState.value =
            StructureRowViewState(response)
                .setBaseConfig(loading, viewStatus, message)
    }

    /**
     * Unlike the page setters, every field here, including episodes and seasons, defaults to the
     * current value, so a loading update keeps the episodes already shown. To clear them a caller
     * must pass null explicitly, as onMessage does.
     */
    fun setSerialState(
        loading: Boolean = this.getSerialState().isLoading,
        isLastPage: Boolean = this.getSerialState().isLastPage,
        page: Int = this.getSerialState().page,
        season: Int? = this.getSerialState().season,
        seasonExist: ArrayList<Int>? = this.getSerialState().seasonExist,
        episodes: ArrayList<Product>? = this.getSerialState().episodes,
        viewStatus: ViewStatus = this.getSerialState().viewStatus,
        message: String? = this.getSerialState().message
    ) {
        this.serialState.value =
            SerialViewState(season, seasonExist, episodes)
                .setBaseConfig(loading, viewStatus, message, isLastPage, page)
    }

    /**
     * The response defaults to the current tagged list, so loading updates keep the rows. namePage
     * defaults to null, so it is lost on any call that omits it.
     */
    fun setAutoRowState(
        loading: Boolean = this.getAutoRowState().isLoading,
        page: Int = this.getAutoRowState().page,
        viewStatus: ViewStatus = this.getAutoRowState().viewStatus,
        isLastPage: Boolean = this.getAutoRowState().isLastPage,
        response: Pair<String, List<Filter>?>? = this.getAutoRowState().homePageAutoRowList,
        message: String? = this.getAutoRowState().message,
        namePage: List<String>? = null
    ) {
        this.autoRowState.value =
            HomePageAutoRowViewState(response, namePage)
                .setBaseConfig(loading, viewStatus, message, isLastPage, page)
    }

    /**
     * Has no defaults at all. Callers that only change loading or status must pass the current
     * list and message back in themselves.
     */
    private fun setContinueWatchingState(
        isLoading: Boolean,
        viewStatus: ViewStatus,
        homeContinueWatchingList: List<Filter>?,
        message: String?
    ) {
        this.continueWatchingState.value =
            HomeContinueWatchingViewState(homeContinueWatchingList)
                .setBaseConfig(isLoading, viewStatus, message)
    }

    /**
     * Same as the continue-watching setter but writes exclusiveOfferState.
     */
    private fun setExclusiveOfferState(
        isLoading: Boolean,
        viewStatus: ViewStatus,
        homeContinueWatchingList: List<Filter>?,
        message: String?
    ) {
        this.exclusiveOfferState.value =
            HomeContinueWatchingViewState(homeContinueWatchingList)
                .setBaseConfig(isLoading, viewStatus, message)
    }

    /**
     * Records a message for the named action. Every branch turns loading off and, where the state
     * pages, keeps page and last-page flag. An unknown action string changes nothing.
     */
    override fun onMessage(actionType: String, message: String, viewStatus: ViewStatus) {
        when (actionType) {
            "structureHomeAction" -> {
                // No response is passed, so the body drops to null while the message is stored.
                this.setHomePageState(loading = false, viewStatus = viewStatus, message = message)
            }
            "structurePageAction" -> {
                setStructurePageState(loading = false, viewStatus = viewStatus, message = message)
            }
            "structureRowAction" -> {
                setStructureRowState(loading = false, viewStatus = viewStatus, message = message)
            }
            "productAction" -> {
                // Product becomes null here because the setter's response defaults to null.
                setProductState(loading = false, viewStatus = viewStatus, message = message)
            }
            "serialAction" -> {
                // Season, season list and episodes are cleared explicitly because this setter
                // would otherwise carry them over.
                setSerialState(
                    loading = false,
                    season = null,
                    seasonExist = null,
                    episodes = null,
                    viewStatus = viewStatus,
                    message = message
                )
            }
            "rowAction" -> {
                println("AutoRow handleError $message")
                // Response is nulled explicitly because setAutoRowState would otherwise keep the
                // previous rows.
                setAutoRowState(loading = false, viewStatus = viewStatus, response = null, message = message)
            }
            "continueWatchingAction" -> {
                // The list is set to null, so an error leaves no continue-watching items.
                setContinueWatchingState(
                    isLoading = false,
                    viewStatus = viewStatus,
                    homeContinueWatchingList = null,
                    message = message
                )
            }
            "exclusiveOfferAction" -> {
                setExclusiveOfferState(
                    isLoading = false,
                    viewStatus = viewStatus,
                    homeContinueWatchingList = null,
                    message = message
                )
            }
            "structureKidsAction" -> {
                setKidsState(loading = false, viewStatus = viewStatus, message = message)
            }

            "internalLinkAction" -> {
                setInternalLinkState(loading = false, viewStatus = viewStatus, message = message)
            }
        }
    }

    /**
     * Flags a load as running or ended for an action. Home, kids, structure page, structure row
     * and internal link lose their body here because their setters default it to null. Product,
     * serial, auto row, continue-watching and exclusive-offer keep their content.
     */
    override fun setLoading(actionType: String, loading: Boolean, viewStatus: ViewStatus) {
        when (actionType) {
            "structureHomeAction" -> {
                this.setHomePageState(loading = loading, viewStatus = viewStatus)
            }
            "structurePageAction" -> {
                setStructurePageState(loading = loading, viewStatus = viewStatus)
            }
            "structureRowAction" -> {
                setStructureRowState(loading = loading, viewStatus = viewStatus)
            }
            "productAction" -> {
                // Passes the current product and message back in because setProductState would
                // otherwise reset them to null and an empty string.
                setProductState(
                    loading = loading,
                    viewStatus = viewStatus,
                    response = getProductState().product,
                    message = getProductState().message
                )
            }
            "serialAction" -> {
                setSerialState(loading = loading, viewStatus = viewStatus)
            }
            "rowAction" -> {
                setAutoRowState(loading = loading, viewStatus = viewStatus)
            }
            "continueWatchingAction" -> {
                // The current list and message are passed through so that only loading and status
                // change.
                setContinueWatchingState(
                    isLoading = loading,
                    viewStatus = viewStatus,
                    homeContinueWatchingList = getContinueWatchingState().homeContinueWatchingList,
                    message = getContinueWatchingState().message
                )
            }
            "exclusiveOfferAction" -> {
                setExclusiveOfferState(
                    isLoading = loading,
                    viewStatus = viewStatus,
                    homeContinueWatchingList = getExclusiveOfferState().homeContinueWatchingList,
                    message = getExclusiveOfferState().message
                )
            }
            "structureKidsAction" -> {
                setKidsState(loading = loading, viewStatus = viewStatus)
            }

            "internalLinkAction" -> {
                setInternalLinkState(loading = loading, viewStatus = viewStatus)
            }
        }
    }

    /**
     * Stores a successful result. Branches are tested in order, and most also check the result's
     * type; for those actions, a result of another type matches no branch and nothing changes.
     * Paged states move up one page and mark the last page when the returned list is empty; a null
     * list counts as not last. Example: home state at page 0 receiving a HomeBody with empty
     * pageRows becomes page 1, isLastPage true, status SUCCESS and message cleared.
     */
    override fun <T> onResponse(any: T, viewStatus: ViewStatus, actionType: String) {
        when {
            actionType == "structureHomeAction" && any is HomeBody -> {
                setHomePageState(
                    loading = false,
                    page = this.getHomePageState().page + 1,
                    viewStatus = ViewStatus.SUCCESS,
                    isLastPage = any.pageRows?.isEmpty() ?: false,
                    response = any,
                    message = ""
                )
            }

            actionType == "structureKidsAction" && any is HomeBody -> {
                setKidsState(
                    loading = false,
                    page = this.getKidsState().page + 1,
                    viewStatus = ViewStatus.SUCCESS,
                    isLastPage = any.pageRows?.isEmpty() ?: false,
                    response = any,
                    message = ""
                )
            }

            actionType == "structurePageAction" && any is HomeBody -> {
                setStructurePageState(
                    loading = false,
                    page = this.getStructurePageState().page + 1,
                    viewStatus = ViewStatus.SUCCESS,
                    isLastPage = any.pageRows?.isEmpty() ?: false,
                    response = any,
                    message = ""
                )
            }

            actionType == "structureRowAction" && any is HomePageRow -> {
                setStructureRowState(
                    loading = false,
                    viewStatus = ViewStatus.SUCCESS,
                    response = any,
                    message = ""
                )
            }

            // Passes the body's result list to the setter, which wraps it under a blank tag; page,
            // last-page flag and status are set as for the page states.
            actionType == "internalLinkAction" && any is FilterBody -> {
                setInternalLinkState(
                    loading = false,
                    page = this.internalLinkState.value.page + 1,
                    viewStatus = ViewStatus.SUCCESS,
                    isLastPage = any.result?.isEmpty() ?: false,
                    response = any.result,
                    message = ""
                )
            }

            // The pair's first value is the body's logicTag, which loadHomePageAutoRowList
            // overwrote with the request's logic tag and eid; a null tag becomes an empty string.
            // namePage is taken from the body's name.
            actionType == "rowAction" && any is FilterBody -> {
                println("AutoRow handleSuccess ${any.logicTag}")

                setAutoRowState(
                    loading = false,
                    page = this.getAutoRowState().page + 1,
                    viewStatus = ViewStatus.SUCCESS,
                    isLastPage = any.result?.isEmpty() ?: false,
                    response = Pair(any.logicTag ?: "", any.result),
                    message = "",
                    namePage = any.name
                )
            }

            actionType == "continueWatchingAction" -> {
                // The safe cast accepts only an ArrayList; anything else, null included, leaves
                // the list null but still sets SUCCESS. Each ContentSimple item is converted with
                // toFilter.
                val channel = (any as? ArrayList<ContentSimple>)?.map { it.toFilter() }

                setContinueWatchingState(
                    isLoading = false,
                    viewStatus = ViewStatus.SUCCESS,
                    homeContinueWatchingList = channel,
                    message = ""
                )
            }
            actionType == "exclusiveOfferAction" -> {
                val channel = (any as? ArrayList<ContentSimple>)?.map { it.toFilter() }

                setExclusiveOfferState(
                    isLoading = false,
                    viewStatus = ViewStatus.SUCCESS,
                    homeContinueWatchingList = channel,
                    message = ""
                )
            }

            actionType == "productAction" -> {
                // Any result that is not a Product is stored as a null product with status
                // SUCCESS.
                setProductState(
                    loading = false,
                    viewStatus = ViewStatus.SUCCESS,
                    response = any as? Product,
                    message = ""
                )
            }
            actionType == "serialAction" && any is Serial -> {
                // isLastPage is not passed, so it keeps its current value; the page goes up by one
                // and the seasons and episodes come from the Serial.
                setSerialState(
                    loading = false,
                    page = this.getSerialState().page + 1,
                    season = any.season,
                    seasonExist = any.seasonExist,
                    episodes = any.episodes,
                    viewStatus = ViewStatus.SUCCESS,
                    message = ""
                )
            }
        }
    }

    /**
     * Starts the continue-watching load on the given dispatcher under "continueWatchingAction".
     * Each result the flow emits goes to dispatchResponse with that same string, which is the key
     * the callbacks above switch on.
     */
    fun loadContinueWatchingList(uuid: String, dispatcher: CoroutineDispatcher) {
        continueWatchingJob =
            launchActionJob("continueWatchingAction", dispatcher) {
                // createFlowChannel wraps the use-case call, and collect keeps the job running
                // until that flow completes.
                createFlowChannel {
                    continueWatchingListUseCase.execute(uuid)
                }.collect { dispatchResponse("continueWatchingAction", it) }
            }

    }

    fun getContinueWatchingState(): HomeContinueWatchingViewState {
        return this.continueWatchingState.value
    }
    /**
     * Same flow as continue watching, using "exclusiveOfferAction" and the exclusive-offer use
     * case.
     */
    fun loadExclusiveOfferList(uuid: String, dispatcher: CoroutineDispatcher) {
        exclusiveOfferJob =
            launchActionJob("exclusiveOfferAction", dispatcher) {
                createFlowChannel {
                    exclusiveOfferListUseCase.execute(uuid)
                }.collect { dispatchResponse("exclusiveOfferAction", it) }
            }

    }

    fun getExclusiveOfferState(): HomeContinueWatchingViewState {
        return this.exclusiveOfferState.value
    }

    /**
     * Function for call [HomePageAutoRowListUseCase]
     * The logic tag of a successfully loaded body is set to [logicTag] followed by [eid].
     */
    fun loadHomePageAutoRowList(
        logicTag: String?,
        eid: String?,
        limit: Int, dispatcher: CoroutineDispatcher = Dispatchers.Main
    ) {
        // Starts one auto-row page request under "rowAction" and keeps its job in rowJob.
        rowJob =
            launchActionJob("rowAction", dispatcher) {
                // The page is read once, when the job starts, from the auto-row state. onResponse
                // raises it after each success, so calls made one after another, each awaited,
                // request pages 0, 1, 2 unless resetAutoRowPage sets it back to 0.
                val page = getAutoRowState().page
                createFlowChannel {
                    // A null logic tag or eid reaches the use case as an empty string; limit is
                    // passed on unchanged.
                    autoRowUseCase.execute(logicTag.orEmpty(), eid.orEmpty(), page, limit)
                }.collect {
                    // Only a Success result whose body is a FilterBody gets its tag rewritten; for
                    // example, logic tag "top" and eid "12" give "top12". Other results pass
                    // through untouched.
                    if (it is ApiResult.Success) {
                        (it.body as Any? as? FilterBody)?.logicTag = logicTag + eid
                    }
                    dispatchResponse("rowAction", it)
                }
            }
    }

    /**
     * These getters return the current snapshot. The setters use them for their defaults, so each
     * read reflects the most recent write.
     */
    fun getAutoRowState(): HomePageAutoRowViewState {
        return this.autoRowState.value
    }

    fun getHomePageState(): HomePageViewState {
        return this.homePageState.value
    }

    fun getKidsState(): HomePageViewState {
        return this.structureKidsState.value
    }

    fun getProductState(): ProductViewState {
        return this.productState.value
    }

    fun getSerialState(): SerialViewState {
        return this.serialState.value
    }

    fun getStructurePageState(): HomePageViewState {
        return this.structurePageState.value
    }

    fun getStructureRowState(): StructureRowViewState {
        return this.structureRowState.value
    }

    /**
     * Resets a page's state for a new load. The status goes back to INITIAL: a stale ERROR would
     * make the page's handler retry, loading the page twice.
     */
    fun updateStructurePageStateWithDefaults(page: Int, isLastPage: Boolean, errorMessage: String?, homeBody: HomeBody?) =
        setStructurePageState(page = page, viewStatus = ViewStatus.INITIAL, isLastPage = isLastPage, message = errorMessage, response = homeBody)

    /**
     * Internal-link counterpart: status goes to INITIAL, loading is kept, and page, last-page
     * flag, message and list are set as given.
     */
    fun updateInternalLinkStateWithDefaults(page: Int, isLastPage: Boolean, errorMessage: String?, homeBody: List<Filter>?) =
        setInternalLinkState(page = page, viewStatus = ViewStatus.INITIAL, isLastPage = isLastPage, message = errorMessage, response = homeBody)

    // After a handler has shown a state's response, it clears it (navigationBackButtonSetter = null).
    fun updateStructurePageStateWithDefaults(navigationBackButtonSetter: HomeBody?) =
        setStructurePageState(response = navigationBackButtonSetter)

    /**
     * Sets only the list; passing null drops it while page, status and message stay.
     */
    fun updateInternalLinkStateWithDefaults(navigationBackButtonSetter: List<Filter>?) =
        setInternalLinkState(response = navigationBackButtonSetter)

    /**
     * Sets only the row; loading, status and message keep their current values.
     */
    fun updateStructureRowStateWithDefaults(navigationBackButtonSetter: HomePageRow?) =
        setStructureRowState(response = navigationBackButtonSetter)

    /**
     * Sets the tagged list and namePage as given; a null for either clears it, while page, status
     * and message stay.
     */
    fun updateAutoRowStateWithDefaults(navigationBackButtonSetter: Pair<String, List<Filter>?>?, name: List<String>?) =
        setAutoRowState(response = navigationBackButtonSetter, namePage = name)

    /** The auto-row list as the auto rows ask for it (on the main dispatcher). */
    fun loadHomePageAutoRowList(logic: String?, tidList: String?, itemCount: Int) =
        loadHomePageAutoRowList(logic, tidList, itemCount, Dispatchers.Main)

    /** A serial page's episodes: the auto-row list its logic or tid names. */
    fun loadSerialEpisodes(logic: String?, tid: String?, limit: Int) = loadHomePageAutoRowList(logic, tid, limit)

    /**
     * Returns the auto-row paging to its start: page 0, not last, no rows and no message. Loading
     * and status stay as they were, and namePage goes to null by default.
     */
    fun resetAutoRowPage() {
        println("reseting Auto row page")
        this.setAutoRowState(
            page = 0,
            isLastPage = false,
            response = null,
            message = null
        )
    }


}
