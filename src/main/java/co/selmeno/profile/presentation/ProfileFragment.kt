/*
 * Shows the user's profile screen as a dialog fragment: a stored avatar, a fixed menu list, an
 * app-version line, and navigation or web-view launches for each menu choice. initDialogContent
 * builds a Dagger component and injects the fragment's fields, and those fields must be set before
 * onViewCreated reads them. Menu taps arrive through the MenuCallback method onMenuItemSelected,
 * which either navigates within the profile graph, opens a web view or starts a logout job on the
 * view model. onViewCreated also starts collecting view-model and global state for as long as the
 * view lifecycle lasts. It then adjusts the back stack.
 */
package co.selmeno.profile.presentation

import android.net.Uri
import android.os.Bundle
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.application.di.DaggerCoreComponent
import app.state.holder.AppContext
import app.base.ui.BaseDialogFragment
import app.core.binding.viewBinding
import app.core.common.changeStartDestination
import app.core.common.launchActionJob
import app.core.common.navigate
import app.core.download.di.DaggerDownloadRepositoryProvider
import app.core.flow.collectWithLifecycle
import app.core.glide.di.DaggerGlideComponent
import app.core.network.di.DaggerNetworkComponent
import app.core.preferences.di.DaggerPreferencesComponent
import app.profile.types.ProfileMenuItem
import app.core.profile.databinding.FragmentProfileBinding
import app.core.profile.internal.component.DaggerProfileComponent
import app.profile.di.ProfileComponent
import app.core.profile.internal.extension.goToWebView
import app.core.profile.internal.extension.renderDetails
import app.profile.viewmodel.ProfileViewModel
import app.profile.ui.adapter.ProfileAdapter
import app.transactions.decoration.TransactionItemDecoration
import app.profile.callbacks.MenuCallback
import app.profile.viewmodel.GlobalStateObserver
import app.profile.listeners.ProfileRefreshListener
import app.core.profile.presentation.observeViewState
import app.state.global.GlobalStateManager
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.navigation.plan.PlanType
import co.selmeno.filmgardi.R
import co.selmeno.profile.data.model.Profile
import co.selmeno.tools.model.Client
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import javax.inject.Inject

/**
 * The fragment passes itself to ProfileAdapter and to ProfileRefreshListener, and uses the
 * R.layout.fragment_profile layout.
 */
class ProfileFragment :
    BaseDialogFragment<ViewModel>(R.layout.fragment_profile, true),
    MenuCallback {

    /**
     * Bound lazily from the fragment's view, so reading it before onViewCreated or after the view
     * is gone is invalid.
     */
    val binding by viewBinding(FragmentProfileBinding::bind)

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var requestManager: RequestManager

    @Inject
    internal lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var client: Client

    /**
     * viewModelFactory is only read on the first access to viewModel, so inject must already have
     * run by then; otherwise the lateinit factory throws.
     */
    val viewModel: ProfileViewModel by LazyDelegate(viewModels { viewModelFactory })

    /**
     * Each enum branch is handled here, so the when is exhaustive. The list built in onViewCreated
     * has six entries, SUBSCRIPTION and SETTING are also reached from the button and header
     * listeners, and REFERRAL and LOGOUT_PROFILE arrive only through other callers of this method.
     */
    override fun onMenuItemSelected(profileType: ProfileMenuItem) {
        when (profileType) {
            ProfileMenuItem.SUBSCRIPTION -> {
                // Records an AdTrace event before the web view opens; the event token is passed as
                // given.
                AdTrace.trackEvent(AdTraceEvent("v1wa6l"))
                // The query string carries client.market, so the page receives the same market key
                // that onViewCreated uses for the version label.
                goToWebView(
                    this,
                    "https://streaming.example/subscription?from_app=true&market=${client.market}",
                    PlanType.SUBSCRIPTION
                )
            }
            ProfileMenuItem.SETTING -> {
                // Each navigate call takes this fragment's destination id plus an action id and
                // passes no arguments bundle.
                navigate(
                    this,
                    R.id.ProfileFragment,
                    R.id.action_profileFragment_to_settingFragment,
                    null
                )
            }
            ProfileMenuItem.FAVOURITE -> {
                navigate(
                    this,
                    R.id.ProfileFragment,
                    R.id.action_profileFragment_to_favouriteFragment,
                    null
                )
            }
            ProfileMenuItem.CONTINUE_WATCH -> {
                navigate(
                    this,
                    R.id.ProfileFragment,
                    R.id.action_profileFragment_to_continueWatchFragment,
                    null
                )
            }
            ProfileMenuItem.FAQ -> {
                goToWebView(this, "https://help.streaming.example/", PlanType.NORMAL)
            }
            ProfileMenuItem.REFERRAL -> goToWebView(
                this,
                "https://stage.streaming.example/profile/referral",
                PlanType.REFERRAL
            )
            ProfileMenuItem.CRM -> {
                goToWebView(this, "https://help.streaming.example/contact/", PlanType.NORMAL)
            }
            ProfileMenuItem.LOGOUT -> {
                // Inside with(viewModel), both the job owner passed to launchActionJob and
                // dispatchers are taken from the view model, so the logout runs on its IO
                // dispatcher under the "ACTION_LOGOUT" key.
                with(viewModel) {
                    launchActionJob(this, "ACTION_LOGOUT", dispatchers.io) {
                        launchLogOut()
                    }
                }
            }
            ProfileMenuItem.LOGOUT_PROFILE -> {
                with(viewModel) {
                    launchActionJob(this, "ACTION_LOGOUT_PROFILE", dispatchers.io) {
                        launchLogOutProfile()
                    }
                }
            }
        }
    }

    /**
     * Order matters here: views are filled first, then state collection starts, and the back-stack
     * checks run last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AdTrace.trackEvent(AdTraceEvent("bp0kdt"))
        binding.profileImage.apply {
            // If no URI string is stored under "fgUserImage", nothing is loaded and the image view
            // keeps whatever the layout gives it.
            val uriString = sharedPreferences.getString("fgUserImage", null)
            if (uriString != null) {
                val uriImage = Uri.parse(uriString)
                // The dimension is in pixels, and toInt truncates it, so 12.5 becomes 12 before it
                // is passed to RoundedCorners.
                val radius = context.resources.getDimension(R.dimen.radius_medium).toInt()
                requestManager
                    .asDrawable()
                    .load(uriImage)
                    .transform(
                        RoundedCorners(radius),
                    )
                    .into(this)
            }
        }

        // Fills the header from the fragment's own state through an extension.
        renderDetails(this)

        binding.profileList.also {
            it.layoutManager = LinearLayoutManager(requireContext())
            // The order of this array is the order the rows appear on screen, top to bottom.
            val list = arrayOf(
                Profile(
                    R.drawable.ic_favourite_5_4pp,
                    getString(R.string.profile_favourite),
                    ProfileMenuItem.FAVOURITE
                ),
                Profile(
                    R.drawable.ic_continue_watch_5_4pp,
                    getString(R.string.profile_continue_watch),
                    ProfileMenuItem.CONTINUE_WATCH
                ),
                Profile(
                    R.drawable.ic_setting_black_5_4pp,
                    getString(R.string.profile_account_setting),
                    ProfileMenuItem.SETTING
                ),
                Profile(
                    R.drawable.ic_faq_5_4pp,
                    getString(R.string.profile_faq),
                    ProfileMenuItem.FAQ
                ),
                Profile(
                    R.drawable.ic_call_5_4pp,
                    getString(R.string.profile_crm),
                    ProfileMenuItem.CRM
                ),
                Profile(
                    R.drawable.ic_logout_5_4pp,
                    getString(R.string.profile_logout),
                    ProfileMenuItem.LOGOUT
                )
            )

            // The adapter gets a mutable ArrayList copy of the array and reports taps back through
            // this fragment as MenuCallback.
            it.adapter = ProfileAdapter(
                list.toCollection(arrayListOf()),
                this
            )

            // Nested scrolling is turned off, so this list does not take part in nested scrolling
            // and scrolls with the enclosing layout.
            it.setNestedScrollingEnabled(false)
            it.addItemDecoration(TransactionItemDecoration(requireContext()))
        }

        // R.string.application_version is formatted with the market version and a market label; a
        // market key outside the four listed branches gives an empty label.
        binding.profileVersion.text = getString(
            R.string.application_version,
            client.marketVersion,
            when (client.market) {
                "CAFEBAZAAR" -> {
                    getString(R.string.cafebazaar)
                }
                "GOOGLEPLAY" -> {
                    getString(R.string.googleplay)
                }
                "MYKET" -> {
                    getString(R.string.myket)
                }
                "FILMGARDI" -> {
                    getString(R.string.filmgardi)
                }
                else -> ""
            }
        )

        // Subscription has no row in the list; it is reached only through this button.
        binding.profileSubscriptionButton.setOnClickListener {
            onMenuItemSelected(ProfileMenuItem.SUBSCRIPTION)
        }

        // A tap on the header takes the same path as the setting menu row.
        binding.profileHeader.setOnClickListener {
            onMenuItemSelected(ProfileMenuItem.SETTING)
        }

        // The root view is the one that accepts a refresh listener; the pull-to-refresh work is
        // handed to ProfileRefreshListener with this fragment.
        binding.root.setOnRefreshListener(ProfileRefreshListener(this))

        // Both collections are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and restart if it is recreated.
        viewModel.profileState.collectWithLifecycle(viewLifecycleOwner) { observeViewState(it) }
        GlobalStateManager.stateFlow.collectWithLifecycle(viewLifecycleOwner, GlobalStateObserver(this))

        // A web view left on top of the back stack is closed when the profile is shown
        if (findNavController().currentDestination?.id == R.id.navigation_webview) {
            findNavController().popBackStack()
        }
        // This check runs after the possible pop, so a graph left with no current destination is
        // reset to start at ProfileFragment.
        if (findNavController().currentDestination == null) {
            changeStartDestination(this, R.id.navigation_profile, R.id.ProfileFragment)
        }
    }

    /**
     * Drops the component reference so the injected graph is not held after the dialog closes.
     */
    override fun onDismissed() {
        profileController = null
    }

    /**
     * Holds the component built in initDialogContent; it is null before that runs and again after
     * onDismissed.
     */
    var profileController: ProfileComponent? = null

    override fun initDialogContent() {
        profileController = DaggerProfileComponent.builder()
            .coreComponent(DaggerCoreComponent.factory().create(AppContext.application))
            .networkComponent(
                DaggerNetworkComponent.builder()
                    .coreComponent(DaggerCoreComponent.factory().create(AppContext.application))
                    .build()
            )
            .glideComponent(DaggerGlideComponent.create())
            .preferencesComponent(
                DaggerPreferencesComponent.builder()
                    .coreComponent(DaggerCoreComponent.factory().create(AppContext.application))
                    .build()
            )
            .downloadRepositoryProvider(
                DaggerDownloadRepositoryProvider.builder()
                    .coreComponent(DaggerCoreComponent.factory().create(AppContext.application))
                    .build()
            )
            .build()
            .also { it.inject(this) }
    }
}
