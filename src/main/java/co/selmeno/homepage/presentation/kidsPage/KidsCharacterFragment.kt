/*
 * Shows a dialog page of kids' products for one character tag. On view creation it reads the tag
 * from a navigation-model argument or a deep link, asks the shared view model to load rows for
 * that tag, and passes the view model's row state to a handler built around this fragment. Picking
 * a filter item sends serial items to the series screen and restricted-tag items straight to the
 * player. Any other item with an alias opens an exit challenge dialog instead. initDialogContent
 * builds a component graph and registers this fragment with it as the selected kids character.
 */
package co.selmeno.homepage.presentation.kidsPage

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import co.selmeno.base.BaseActivity
import app.base.ui.BaseDialogFragment
import co.selmeno.binding.viewBinding
import app.state.holder.AppContext
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.network.component.NetworkComponentBuilder
import app.marker.PreferencesModule
import app.core.marker.GlideComponentBuilder
import app.dispatch.tag.DownloadRepositoryProvider
import co.selmeno.extensions.getArgument
import co.selmeno.extensions.getArgumentDeepLink
import co.selmeno.extensions.navigate
import co.selmeno.filmgardi.R
import co.selmeno.flow.collectWithLifecycle
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.filter.Filter
import co.selmeno.homepage.databinding.FragmentCharacterPageBinding
import app.di.AppComponentImpl
import app.di.KidsPageCallback
import app.homepage.presentation.home.rows.RowEventListener
import app.homepage.viewmodel.HomePageViewModel
import app.kids.series.view.CharacterStateHandler
import app.kids.adapter2.KidsCharacterProductAdapter
import app.kids.purchase.dialog.showExitChallengeDialog
import co.selmeno.homepage.util.hasRestrictedTag
import app.core.marker.GlideComponent
import app.core.injection.ViewModelFactory
import app.navigation.content.ContentType
import co.selmeno.navigation.model.player.PlayerNavigationModel
import co.selmeno.navigation.model.product.ProductNavigationModel
import app.network.component.NetworkComponent
import app.marker.PreferencesComponent
import app.state.global.GlobalStateManager
import co.selmeno.view.hideView
import com.bumptech.glide.RequestManager
import javax.inject.Inject

class KidsCharacterFragment : BaseDialogFragment<HomePageViewModel>(R.layout.fragment_character_page, true), RowEventListener {
    /**
     * The view model is created lazily on first access, so viewModelFactory must be injected
     * before onViewCreated touches it.
     */
    private val viewModel: HomePageViewModel by viewModels { viewModelFactory }
    val binding: FragmentCharacterPageBinding by viewBinding(FragmentCharacterPageBinding::bind)

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    var featureFactory: KidsCharacterProductAdapter? = null
    /**
     * Assigned only in initDialogContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: KidsPageCallback

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both sources are checked independently, so if both are present two loads are started and
        // the deep-link one is requested last.
        val navigationModel = getArgument("navigationModel") as ProductNavigationModel?
        val deepLink = getArgumentDeepLink(getString(R.string.alias))

        navigationModel?.let {
            searchByTag(it.alias)
        }

        // Drop the first and last character of the deep-link value
        deepLink?.let {
            // For a value such as "[bear]" (length 6) this takes substring(1, 5) = "bear"; a value
            // shorter than two characters throws StringIndexOutOfBoundsException.
            searchByTag(it.substring(1, deepLink.length - 1))
        }

        viewModel.autoRowState.collectWithLifecycle(viewLifecycleOwner, CharacterStateHandler(this))



        with(binding) {
            // Sets the loading image and hides the logo once, when the view is created.
            loadingImage.setImageResource(R.drawable.ic_structure_loading)
            logoImage.hideView()
        }
    }

    override fun initDialogContent() {
        // Each sub-component gets its own newly constructed AppComponent built from the same
        // application and a fresh AppModule.
        presenter = AppComponentImpl(
            NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
            DownloadRepositoryProvider(),
            PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
            GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder()),
        )
        presenter.onKidsCharacterSelected(this)


    }

    fun searchByTag(tag: String) {
        // Passes null as the first argument and a fixed 50 with the tag; every call starts a new
        // load.
        viewModel.loadByTag(null, tag, 50)
    }

    override fun onFilterSelected(item: Filter) {
        // isSerial is nullable, so null is handled the same as false and falls through to the
        // alias check.
        if (item.isSerial == true) {
            item.alias?.let {
                navigate(
                    R.id.KidsCharacterFragment,
                    R.id.action_kidsCharacterFragment_to_kidsSeriesFragment, bundleOf(
                        "navigationModel" to
                                ProductNavigationModel(it)
                    )
                )
            }
        } else if (item.alias != null)
            // Reached only when the alias is non-null; a non-serial item with a null alias does
            // nothing.
            if (hasRestrictedTag(item.salesType)) {
                item.alias?.let {
                    // The player opens in STREAM mode with no path, an empty title and the user id
                    // read from global state at click time.
                    navigate(
                        R.id.KidsCharacterFragment,
                        R.id.action_kidsCharacterFragment_to_playerFragment, bundleOf(
                            "navigationModel" to

                                    PlayerNavigationModel(
                                        alias = it,
                                        path = null,
                                        renderType = ContentType.STREAM,
                                        title = "",
                                        userId = GlobalStateManager.state.userId
                                    )
                        )
                    )
                }
            } else {
                // Throws if the host activity is not a BaseActivity, because the cast is unchecked
                // at compile time.
                val activity = activity as BaseActivity<*>
                requireContext().showExitChallengeDialog(activity.keyboardVisibility, activity)
            }
    }

    /**
     * Row clicks and position clicks have no effect here; only filter selections navigate.
     */
    override fun onRowClick(item: HomePageRow) {
    }

    override fun onItemClick(position: Int) {

    }
}
