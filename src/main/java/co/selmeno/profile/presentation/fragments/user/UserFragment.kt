/*
 * Shows the user profile in a dialog: onViewCreated renders the user through ProfileViewHelper,
 * then feeds userState to a UserStateRenderer. initDialogContent builds a profile component and
 * injects the view model factory, SharedPreferences and a Glide RequestManager. Once
 * globalLayoutListener is attached, it records the Y positions of the description and the save
 * button on the first layout pass, and on later passes puts them back at those positions;
 * onDestroyView unregisters it. A successful activity result with request code 76 stores the
 * returned image URI under "fgUserImage", renders the user again and shows a success message.
 */
package co.selmeno.profile.presentation.fragments.user

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import app.core.application.di.DaggerAppComponent
import app.state.holder.AppContext
import app.base.ui.BaseDialogFragment
import app.core.dispatch.di.DaggerDispatchComponent
import app.core.flow.collectWithLifecycle
import app.core.glide.di.DaggerGlideComponent
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.core.network.di.DaggerNetworkComponent
import app.core.preferences.di.DaggerPreferencesComponent
import app.core.profile.databinding.FragmentUserBinding
import app.core.profile.di.component.DaggerProfileComponent
import app.profile.di.ProfileFragmentInjector
import app.core.profile.di.render.ProfileViewHelper
import app.profile.user.UserStateRenderer
import app.profile.user.UserViewModel
import app.core.view.ViewUtils
import app.core.viewbinding.viewBinding
import com.bumptech.glide.RequestManager
import co.selmeno.filmgardi.R
import javax.inject.Inject

class UserFragment :
    BaseDialogFragment<UserViewModel>(R.layout.fragment_user, true) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    val binding: FragmentUserBinding by viewBinding(FragmentUserBinding::bind)
    val viewModel: UserViewModel by LazyDelegate(viewModels<UserViewModel> { viewModelFactory })

    /**
     * 0F marks a position that has not been recorded yet. It also means a description first laid
     * out at Y 0 is never recorded.
     */
    private var descriptionY: Float = 0F
    private var saveButtonY: Float = 0F
    /**
     * Holds the component built in initDialogContent until onDismissed clears it.
     */
    private var presenter: ProfileFragmentInjector? = null
    @Inject
    lateinit var requestManager: RequestManager

    // Remembers the first laid-out positions of the description and save button and restores them afterwards
    @JvmField
    val globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // Binding access can throw IllegalStateException when a layout pass comes after the
            // view is gone; that case only prints the stack trace.
            try {
                binding.apply {
                    // For example, if the first pass sees the description at 120F and the button
                    // at 400F, both are stored. A later pass that finds them at 80F and 360F moves
                    // them back to 120F and 400F.
                    if (descriptionY != 0F) {
                        userDescription.y = descriptionY
                        userSaveButton.y = saveButtonY
                    } else {
                        descriptionY = userDescription.y
                        saveButtonY = userSaveButton.y
                    }
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The user is rendered once from current data before any state is collected.
        ProfileViewHelper.renderUser(this)

        // Collection is tied to viewLifecycleOwner, so it follows the view rather than the
        // fragment.
        viewModel.userState.collectWithLifecycle(viewLifecycleOwner, UserStateRenderer(this))
    }

    override fun onDismissed() {
        presenter = null
    }

    override fun initDialogContent() {
        DaggerProfileComponent
            .builder()
            .appComponent(DaggerAppComponent.factory().create(AppContext.application))
            .networkComponent(
                DaggerNetworkComponent
                    .builder()
                    .appComponent(DaggerAppComponent.factory().create(AppContext.application))
                    .build(),
            )
            .dispatchRepositoryProvider(DaggerDispatchComponent.create())
            .glideComponent(
                DaggerGlideComponent
                    .builder()
                    .appComponent(DaggerAppComponent.factory().create(AppContext.application))
                    .build(),
            )
            .preferencesComponent(
                DaggerPreferencesComponent
                    .builder()
                    .appComponent(DaggerAppComponent.factory().create(AppContext.application))
                    .build(),
            )
            .build()
            .apply {
                presenter = this
                // Injection fills viewModelFactory, sharedPreferences and requestManager;
                // viewModel depends on the first of these.
                injectUser(this@UserFragment)
            }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Results other than RESULT_OK, and any other request code, are ignored.
        when (resultCode) {
            Activity.RESULT_OK ->
                when (requestCode) {
                    76 -> {
                        val uri = data?.data
                        // The URI is saved as its string form; apply() updates the in-memory
                        // preferences at once, so renderUser on the next line already sees the new
                        // value.
                        sharedPreferences.edit().putString("fgUserImage", uri.toString()).apply()
                        ProfileViewHelper.renderUser(this)
                        ViewUtils.showMessage(
                            this,
                            getString(R.string.profile_edit_success_message_successFullyUpdateImage),
                        )
                    }
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the layout listener from the root view's tree; if binding can't be reached here,
        // the IllegalStateException is only printed.
        try {
            binding.apply {
                root.viewTreeObserver.removeOnGlobalLayoutListener(
                    globalLayoutListener,
                )
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
