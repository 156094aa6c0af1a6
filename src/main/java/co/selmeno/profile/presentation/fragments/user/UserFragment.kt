package co.selmeno.profile.presentation.fragments.user

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import app.state.holder.AppContext
import app.base.ui.BaseDialogFragment
import app.dispatch.tag.DownloadRepositoryProvider
import app.search.filter.collectWithLifecycle
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.ui.binding.SearchFormBinding
import app.profile.di.ModuleHolder
import app.profile.di.ProfileComponent
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.profile.di.ProfileFragmentInjector
import app.di.factory.ProfileViewHelpers
import com.bumptech.glide.RequestManager
import app.profile.user.UserStateRenderer
import app.profile.user.UserViewModel
import app.view.utils.showSuccessMessage
import app.ui.viewBinding
import co.selmeno.filmgardi.R
import javax.inject.Inject

/**
 * Dialog showing the user profile and saving an image returned through onActivityResult.
 */
class UserFragment :
    BaseDialogFragment<UserViewModel>(R.layout.fragment_user, true) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    val binding: SearchFormBinding by viewBinding(SearchFormBinding::bind)
    val viewModel: UserViewModel by LazyDelegate(viewModels<UserViewModel> { viewModelFactory })

    /**
     * 0F means no position has been recorded yet; globalLayoutListener relies on this.
     */
    private var descriptionY: Float = 0F
    private var saveButtonY: Float = 0F
    private var presenter: ProfileFragmentInjector? = null
    @Inject
    lateinit var requestManager: RequestManager

    // Remembers the first laid-out positions of the description and save button and restores them afterwards
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            try {
                binding.apply {
                    // A recorded position of exactly 0F looks unset, so it is captured again on
                    // the next layout pass instead of restored.
                    if (descriptionY != 0F) {
                        userDescription.y = descriptionY
                        userSaveButton.y = saveButtonY
                    } else {
                        descriptionY = userDescription.y
                        saveButtonY = userSaveButton.y
                    }
                }
            } catch (e: IllegalStateException) {
                // An IllegalStateException while reading the binding is logged and this layout
                // pass is skipped.
                e.printStackTrace()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Draws the stored user data before any state updates arrive.
        ProfileViewHelpers.renderUser(this)

        viewModel.userState.collectWithLifecycle(viewLifecycleOwner, UserStateRenderer(this))
    }

    override fun onDismissed() {
        presenter = null
    }

    override fun initDialogContent() {
        ProfileComponent(
            AppComponent(AppContext.application, AppModule()),
            NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
            DownloadRepositoryProvider(),
            GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder()),
            PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
            ModuleHolder(),
        )
            .apply {
                presenter = this
                injectUser(this@UserFragment)
            }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only RESULT_OK is handled; any other result code changes nothing.
        when (resultCode) {
            Activity.RESULT_OK ->
                when (requestCode) {
                    76 -> {
                        // With no returned intent or data, uri is null and the string "null" is
                        // stored.
                        val uri = data?.data
                        sharedPreferences.edit().putString("fgUserImage", uri.toString()).apply()
                        // apply() updates the in-memory preferences at once, so this render sees
                        // the new value if it reads this key.
                        ProfileViewHelpers.renderUser(this)
                        showSuccessMessage(
                            getString(R.string.profile_edit_success_message_successFullyUpdateImage),
                        )
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            binding.apply {
                // An IllegalStateException from the binding here is logged so teardown still
                // completes.
                root.viewTreeObserver.removeOnGlobalLayoutListener(
                    globalLayoutListener,
                )
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
