/*
 * Runs a dialog-style search screen with a horizontal row of primary filters, a row of removable
 * secondary filters and a three-column grid of results that pages on scroll. initDialogContent
 * builds a SearchComponent and injects this fragment; nothing else in this class assigns
 * viewModelFactory, requestManager or persianDate, so they are unusable until that has run.
 * onViewCreated attaches the adapters and renders the view model's searchState and filterState,
 * while onResume and onPause add and remove the text watcher. Filter taps take one of three paths:
 * open FilterDialog, toggle a genre and search again, or drop secondary filters from the last
 * search.
 */
package co.selmeno.search.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.product.ProductNavigationModel
import co.selmeno.recyclerview.layoutmanager.RTLGridLayoutManager
import co.selmeno.recyclerview.layoutmanager.RTLLinearLayoutManager
import co.selmeno.search.data.model.SearchFilter
import co.selmeno.search.databinding.FragmentSearchBinding
import app.base.ui.BaseDialogFragment
import app.ui.viewBinding
import app.core.coroutines.launchActionJob
import app.core.coroutines.navigate
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.dispatch.tag.DownloadRepositoryProvider
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.view.utils.gone
import app.view.utils.hideKeyboard
import app.view.utils.requestFocusAndShowKeyboard
import app.search.di.SearchComponent
import app.search.di.SearchModule
import app.search.filter.collectWithLifecycle
import app.search.viewmodel.FilterStateRenderer
import app.search.viewmodel.SearchStateRenderer
import app.search.viewmodel.SearchViewModel
import app.search.viewmodel.getConfig
import search.filter.adapter.ArrayFilterAdapter
import search.filter.adapter.FilterListAdapter
import search.filter.adapter.SearchContentAdapter
import search.filter.callback.FilterItemListener
import search.filter.callback.SearchContentListener
import app.search.filter.dialog.FilterDialog
import app.search.listeners.FilterSelectedAction
import app.search.listeners.PaginationScrollListener
import app.search.listeners.SearchTextWatcher
import app.search.listeners.clearSearchResults
import app.search.listeners.removeSecondaryFromLastSearch
import app.search.listeners.searchByParameters
import app.search.listeners.searchJob
import app.search.listeners.setDescriptionVisibility
import com.bumptech.glide.RequestManager
import saman.zamani.persiandate.PersianDate

class SearchFragment() :
    BaseDialogFragment<SearchViewModel>(R.layout.fragment_search, true),
    FilterItemListener,
    SearchContentListener {

    /**
     * Read only inside the factoryProducer lambda below, so it must be injected before viewModel
     * is first accessed, not before construction.
     */
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: SearchViewModel by LazyDelegate(
        viewModels<SearchViewModel>(
            factoryProducer = { viewModelFactory },
        )
    )
    lateinit var requestManager: RequestManager
    lateinit var persianDate: PersianDate
    val binding: FragmentSearchBinding by viewBinding(FragmentSearchBinding::bind)

    /**
     * Set in initDialogContent and cleared in onDismissed.
     */
    var presenter: SearchComponent? = null

    // Kept so that onPause and onDismissed remove the same instances that were added.
    private val searchTextWatcher = SearchTextWatcher(this)
    private val paginationScrollListener = PaginationScrollListener(this)

    override fun onFilterClick(
        filter: SearchFilter.Filter,
        isAdding: Boolean,
        isFromSecondary: Boolean
    ) {
        // A tap on a primary filter either opens the full filter dialog or toggles a genre, and a
        // tap in the secondary row only removes chips.
        if (!isFromSecondary) {
            if (filter.isFilter) {
                try {
                    hideKeyboard(binding.searchEditText)
                    // The dialog gets the current filterState and lastSearch values, and
                    // FilterSelectedAction receives what the user picks; if the fragment is
                    // detached, requireActivity throws IllegalStateException, which is caught so
                    // the tap is ignored.
                    FilterDialog(
                        persianDate,
                        viewModel.filterState.value,
                        viewModel.searchState.value.lastSearch,
                        FilterSelectedAction(this)
                    ).show(requireActivity().supportFragmentManager, null)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            } else {
                clearSearchResults()
                setDescriptionVisibility(false)
                val state = viewModel.searchState.value
                val searchModel = state.lastSearch
                val category = searchModel.genre
                // The genre collection of lastSearch is changed in place, so the model held in
                // searchState is altered without a new state being emitted. For example, genres
                // [A] with B added gives [A, B], and then removing A gives [B].
                if (isAdding) category.add(filter.title)
                else category.remove(filter.title)
                // The search runs again with the previous text and the updated genres, after the
                // old results are cleared and the description is hidden.
                searchByParameters(
                    searchModel.text,
                    category
                )
            }
        } else {
            try {
                val list = binding.searchSecondaryFilter
                (list.adapter as? ArrayFilterAdapter)?.let {
                    // Works on a copy so the adapter's current list is not changed before the new
                    // list is submitted.
                    val currentList = ArrayList(it.arrayList.currentList)
                    val filters2 = ArrayList<SearchFilter.Filter>()

                    // collect the matching filters to remove
                    for (item in currentList) {
                        // Items are collected only when isAdding is false, so an adding tap
                        // removes nothing. Every entry with the same title is collected, so [X, Y,
                        // X] with X tapped leaves [Y].
                        if (item.title == filter.title && !isAdding) filters2.add(item)
                    }

                    currentList.removeAll(filters2)

                    // submit new list to adapter
                    it.arrayList.submitList(null)
                    it.arrayList.submitList(ArrayList(currentList))
                    // The secondary row is hidden once its last chip is gone.
                    if (currentList.isEmpty()) list.gone()
                    // The removed entries are also taken out of the last search model.
                    removeSecondaryFromLastSearch(filters2)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Removes the same scroll listener instance added in onViewCreated, then releases the
     * component and clears searchJob.
     */
    override fun onDismissed() {
        try {
            binding.searchContent.removeOnScrollListener(paginationScrollListener)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        presenter = null
        searchJob = null
    }

    /**
     * Pairs with onResume, so the watcher is registered only while the screen is resumed and the
     * keyboard is closed on the way out.
     */
    override fun onPause() {
        super.onPause()
        try {
            binding.searchEditText.removeTextChangedListener(searchTextWatcher)
            hideKeyboard(binding.searchEditText)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the tapped item's alias in a ProductNavigationModel under the "navigationModel" key
     * and follows the search-to-product action from this destination.
     */
    override fun onSearchClick(alias: String) {
        val args = bundleOf("navigationModel" to ProductNavigationModel(alias))
        navigate(
            R.id.SearchFragment,
            R.id.action_searchFragment_to_productFragment,
            args
        )
    }

    override fun onResume() {
        super.onResume()
        try {
            binding.searchEditText.addTextChangedListener(searchTextWatcher)
            // Focus and the keyboard are given back on every resume, after the watcher is
            // attached.
            requestFocusAndShowKeyboard(binding.searchEditText)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            binding.apply {
                // the filter lists are only set up while no adapter is attached
                (searchFilter.adapter ?: kotlin.run {
                    searchFilter.layoutManager =
                        RTLLinearLayoutManager(
                            requireContext(),
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    searchFilter.adapter = FilterListAdapter(
                        requireContext(),
                        this@SearchFragment
                    )
                })
                (searchSecondaryFilter.adapter ?: kotlin.run {
                    searchSecondaryFilter.layoutManager = RTLLinearLayoutManager(
                        requireContext(),
                        RecyclerView.HORIZONTAL,
                        false
                    )
                    searchSecondaryFilter.adapter = ArrayFilterAdapter(
                        this@SearchFragment
                    )
                })
                // Unlike the filter rows, the results list gets a new grid manager and a new
                // SearchContentAdapter each time this runs, so any earlier adapter is replaced.
                searchContent.apply {
                    layoutManager =
                        RTLGridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
                    adapter = SearchContentAdapter(
                        requestManager = requestManager,
                        searchContentListener = this@SearchFragment
                    )
                    // Tells the RecyclerView that changes in adapter content do not change its own
                    // size.
                    setHasFixedSize(true)
                    // onDismissed removes this listener; it drives pagination as the grid scrolls.
                    addOnScrollListener(paginationScrollListener)
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        viewModel.apply {
            // Both collectors are bound to viewLifecycleOwner, so rendering follows the view's
            // lifecycle rather than the fragment's.
            searchState.collectWithLifecycle(viewLifecycleOwner, SearchStateRenderer(this@SearchFragment))
            filterState.collectWithLifecycle(viewLifecycleOwner, FilterStateRenderer(this, this@SearchFragment))
            // Config is requested on the io dispatcher only when both genre and countries are
            // still null; if either one is set, no request is made.
            if (filterState.value.let { state -> state.genre == null && state.countries == null })
                launchActionJob("ACTION_GET_CONFIG", dispatcher.io) { getConfig(it) }
        }
    }

    override fun initDialogContent() {
        // Builds the dependency graph with two separate AppComponent instances, one for the
        // network component and one for the Glide component, each with its own AppModule.
        presenter = SearchComponent(
            NetworkComponent(
                AppComponent(
                    AppContext.application, AppModule()
                ), NetworkComponentBuilder()
            ),
            DownloadRepositoryProvider(),
            GlideComponent(
                AppComponent(
                    AppContext.application, AppModule()
                ), GlideComponentBuilder()
            ),
            SearchModule()
        )
        // Injection fills the lateinit fields above; the safe call skips it only if presenter is
        // null.
        presenter?.inject(this)
    }
}
