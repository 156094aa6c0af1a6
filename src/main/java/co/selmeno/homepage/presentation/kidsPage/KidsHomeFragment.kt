/*
 * Shows the kids home page as a paged list of content rows on top of the shared structure-page
 * machinery. The abstract hooks are bound to this page's binding views and to the kids view state
 * on the home page view model. readNavigationUrl stores an older-or-younger flag, which then picks
 * the structure type that loadStructurePage and handleStructureLink request. observeViewModel
 * turns each state emission into a loading layout, a retry and error message, or rendered rows.
 * Row clicks route to the series, player or character screens, or to an exit challenge dialog, and
 * back presses act like the exit button.
 */
package co.selmeno.homepage.presentation.kidsPage

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.selmeno.base.BaseActivity
import app.state.holder.AppContext
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.network.component.NetworkComponentBuilder
import app.marker.PreferencesModule
import app.core.marker.GlideComponentBuilder
import app.core.coroutines.launchActionJob
import app.homepage.viewmodel.getKidsPageStructure
import app.homepage.dialog.kids.handleLink
import kotlinx.coroutines.Dispatchers
import app.dispatch.tag.DownloadRepositoryProvider
import co.selmeno.extensions.getArgument
import co.selmeno.extensions.navigate
import co.selmeno.filmgardi.R
import co.selmeno.fragment.viewBinding
import app.core.marker.GlideComponent
import co.selmeno.homepage.alwaysValid
import co.selmeno.homepage.data.model.response.model.HomeBody
import co.selmeno.homepage.data.model.response.model.filter.Filter
import co.selmeno.homepage.databinding.FragmentKidsPageBinding
import app.di.AppComponentImpl
import app.di.KidsPageCallback
import co.selmeno.homepage.hasRestrictedTag
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.homepage.presentation.homePage.TopPanelView
import app.homepage.presentation.home.rows.HomeRowAdapter
import co.selmeno.homepage.presentation.homePage.state.ViewStatus
import co.selmeno.homepage.presentation.homePage.utils.splitLinkPath
import app.kids.adapter.KidsRowAdapter
import co.selmeno.homepage.presentation.kidsPage.dialog.initExitButton
import co.selmeno.homepage.presentation.kidsPage.dialog.showExitChallengeDialog
import co.selmeno.lifecycle.collectWithLifecycle
import app.navigation.content.ContentType
import co.selmeno.navigation.model.player.PlayerNavigationModel
import co.selmeno.navigation.model.product.ProductNavigationModel
import app.network.component.NetworkComponent
import app.marker.PreferencesComponent
import co.selmeno.ui.applyKidsState
import co.selmeno.ui.updateKidsState
import co.selmeno.user.data.currentUser
import javax.inject.Inject

class KidsHomeFragment : StructurePageFragment(R.layout.fragment_kids_page) {

    override val recyclerView: RecyclerView get() {
        return getKidsPageBinding().recyclerViewMain
    }
    override val adapter: HomeRowAdapter get() {
        return kidsHomeListAdapter
    }
    /**
     * Each paging property falls back to a default (false, 0, false) when the kids state or its
     * current value is null. A page with no state yet therefore reads as "not loading, not last,
     * page 0".
     */
    override val isLastPage: Boolean get() {
        return viewModel.structureKidsState?.value?.isLastPage ?: false
    }
    override val page: Int get() {
        return viewModel.structureKidsState?.value?.page ?: 0
    }
    override val isLoading: Boolean get() {
        return viewModel.structureKidsState?.value?.isLoading ?: false
    }
    override val refreshLayout: SwipeRefreshLayout get() {
        return getKidsPageBinding().structureSwipeRefresh
    }
    /**
     * This page has no top panel view, so it always returns null.
     */
    override val topPanel: TopPanelView? get() {
        return null
    }
    override val loadingLayout: View get() {
        return getKidsPageBinding().loadingImageLayout
    }
    private val binding by viewBinding(FragmentKidsPageBinding::bind)


    /**
     * Injected, and handed to the base class through the adapter property. handleStructureLink
     * clears it before a reload.
     */
    @Inject lateinit var kidsHomeListAdapter: KidsRowAdapter

    private lateinit var kidsPageController: KidsPageCallback
    /**
     * Defaults to false and changes only in readNavigationUrl. If loadStructurePage runs before
     * that argument is read, the false branch (type 3) is requested.
     */
    private var olderKidsSelected: Boolean = false

    fun getKidsPageBinding(): FragmentKidsPageBinding {
        return (binding as? FragmentKidsPageBinding)!!
    }

    override fun initDialogContent() {
        super.initDialogContent()
        // Each of the three components gets its own newly built AppComponent instance.
        val networkComponent = NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder())
        val downloadRepositoryProvider = DownloadRepositoryProvider()
        val preferencesComponent = PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule())
        val glideComponent = GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder())
        kidsPageController = AppComponentImpl(
            networkComponent,
            downloadRepositoryProvider,
            preferencesComponent,
            glideComponent,
        )
        // Registers this fragment with the controller once the controller has been built from the
        // components above.
        kidsPageController.onKidsHomeSelected(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initExitButton(activity as? BaseActivity<*>)
        applyKidsState()
        // Back press behaves like the exit button
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            getKidsPageBinding().exitButton.performClick()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.structureKidsState.collectWithLifecycle(viewLifecycleOwner) { viewState ->
            when (viewState.viewStatus) {
                ViewStatus.LOADING -> {
                    // Example: on the first load the adapter holds 0 items, so the full loading
                    // layout appears. When more pages load while rows are already shown,
                    // refreshRows runs instead.
                    if (viewState.isLoading && adapter.itemCount == 0) {
                        showLoading()
                    } else {
                        refreshRows()
                    }
                }

                ViewStatus.ERROR -> {
                    if (alwaysValid(null)) progressDialog?.showRetry(true)
                    showErrorMessage(viewState.message)
                }

                ViewStatus.SUCCESS -> {
                    progressDialog?.hide()
                    // A success with no body returns early, so neither rendering nor setKidsState
                    // happens for that emission.
                    if (viewState.homeBody == null) return@collectWithLifecycle
                    renderHomeBody(viewState.homeBody)
                    // Runs only after a non-null body has been handed to handleHomeBody.
                    homePageViewModel.setKidsState(response = null)
                }

                else -> Unit
            }
        }
    }

    override fun updateLoadingLogo() {
        getKidsPageBinding().loadingImage.setImageResource(R.drawable.ic_structure_loading)

    }

    override fun loadStructurePage() {
        // Example: with olderKidsSelected true this requests type 7 under the job key
        // "structureKidsAction" on the IO dispatcher. Otherwise it requests type 3.
        val type = if (olderKidsSelected) 7 else 3
        homePageViewModel.launchActionJob("structureKidsAction", Dispatchers.IO, homePageViewModel.getKidsPageStructure(type, 50))
    }

    override fun navigateToPlayer(alias: String) {
        navigate(
            R.id.KidsFragment,
            R.id.action_kidsFragment_to_playerFragment,
            bundleOf(
                "navigationModel" to PlayerNavigationModel(
                    alias = alias,
                    path = null,
                    renderType = ContentType.STREAM,
                    title = "",
                    userId = currentUser().userId
                )
            )
        )
    }

    override fun navigateToProduct(alias: String) {
        navigate(
            currentDestId = R.id.KidsFragment,
            directions = R.id.action_kidsFragment_to_kidsSeriesFragment,
            arguments = bundleOf("navigationModel" to ProductNavigationModel(alias = alias)),
        )
    }

    override fun readNavigationUrl() {
        // The flag and the title change only when the argument is present. Without it, the title
        // keeps its layout value and the flag keeps its current value.
        getArgument<Boolean>("navigationModelBoolean")?.let {
            olderKidsSelected = it

            if (olderKidsSelected)
                binding.kidsTitle.text = getString(R.string.age_range_7_9)
            else
                binding.kidsTitle.text = getString(R.string.age_range_3_7)
        }

        // Written on every call, including when the argument is absent. With the default false
        // flag, this stores 37.
        sharedPreferences.edit().putInt("kidsState", if(olderKidsSelected) 79 else 37).apply()
        navigationModel = getArgument<String>("navigationModel")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super.onDestroyView and pairs with applyKidsState in onViewCreated.
        updateKidsState()
    }
    override fun onFilterSelected(item: Filter) {
        // The blank-alias case is checked first, so the later branches run only with a non-null
        // alias and their !! receives a value. If the click URL splits into fewer than three
        // segments, getOrNull returns null and nothing happens.
        if (item.alias.isNullOrBlank()) {
            // Character links carry the alias as the third path segment
            splitLinkPath(item.clickUrl)?.getOrNull(2)?.let { characterAlias ->
                navigate(
                    R.id.KidsFragment,
                    R.id.action_kidsFragment_to_kidsCharacterFragment,
                    bundleOf("navigationModel" to ProductNavigationModel(alias = characterAlias))
                )
            }
        } else if (item.isSerial == true) {
            openSeries(item.alias!!)
        } else if (hasRestrictedTag(item.salesType)) {
            openPlayer(item.alias!!)
        } else {
            // This cast requires the host activity to be a BaseActivity and throws otherwise. It
            // covers items that are neither serial nor restricted-tagged.
            val baseActivity = activity as BaseActivity<*>
            showExitChallengeDialog(requireContext(), baseActivity.keyboardVisibility, baseActivity)
        }
    }

    override fun handleStructureLink(link: String?) {
        if (link.isNullOrBlank()) {
            // Resetting to page 0 and clearing the adapter leaves the list empty. The reload's
            // LOADING state therefore shows the full loading layout rather than refreshing rows.
            viewModel.updateKidsStateWithDefaults(page = 0, isLastPage = false, homeBody = null, message = null)
            kidsHomeListAdapter.clear()
            val type = if (olderKidsSelected) 7 else 3
            homePageViewModel.launchActionJob("structureKidsAction", Dispatchers.IO, homePageViewModel.getKidsPageStructure(type, 50))
        } else { openLink(link) }
    }

    fun openWebPage(url: String?) {}

    /**
     * Does nothing here; the visible title is set from the navigation argument in
     * readNavigationUrl.
     */
    override fun updateTitle(title: String?) {}

    // The structure page's members under the names this page calls them by.
    private val viewModel get() = homePageViewModel
    /**
     * Delegates to the pendingLink property reference, so reads and writes of navigationModel go
     * straight to pendingLink.
     */
    private var navigationModel by ::pendingLink
    private fun showLoading() = showLoadingState()
    private fun showErrorMessage(message: String?) = onLoadError(message)
    private fun renderHomeBody(homeBody: HomeBody?) = handleHomeBody(homeBody)
    private fun openSeries(alias: String) = navigateToProduct(alias)
    private fun openPlayer(alias: String) = navigateToPlayer(alias)
    private fun openLink(link: String?) = handleLink(link)
}
