package app.profile.edit

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.base.ui.BaseBindingFragment
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.dispatch.tag.DownloadRepositoryProvider
import app.extensions.hide
import app.extensions.show
import app.extensions.showError
import app.extensions.showSuccess
import app.search.filter.collectWithLifecycle
import app.core.marker.GlideComponent
import app.network.component.NetworkComponent
import app.marker.PreferencesComponent
import app.profile.di.ProfileComponent
import app.profile.di.ProfileComponentImpl
import app.profile.types.EditFieldType
import app.profile.types.EditFieldType.EDIT_USERNAME
import app.state.core.CoreComponent
import app.state.holder.AppContext
import app.ui.binding.DialogProfileEditBinding
import co.selmeno.filmgardi.R
import javax.inject.Inject

/**
 * type picks the title, the input masking and the success message. callBack is only invoked with
 * true, after a successful update. Cancel dismisses without calling it.
 */
class ProfileEditDialog(private val type: EditFieldType, private val callBack: (Boolean) -> Unit) :
    BaseBindingFragment(0) {

    /**
     * viewModelFactory is lateinit, so viewModel must not be accessed before setupDialog has
     * injected it.
     */
    private val viewModel: ProfileEditViewModel by LazyDelegate(viewModels<ProfileEditViewModel> { viewModelFactory })

    private var presenter: ProfileComponent? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ProfileEditViewModel>

    override fun A0() {
        presenter = null
        super.A0()
    }

    override fun createBinding(): ViewBinding {
        return DialogProfileEditBinding.inflate(layoutInflater)
    }

    override fun setupDialog() {
        // This builds the component and injects this dialog's fields. Each part gets its own
        // CoreComponent instance.
        presenter = ProfileComponentImpl(
            coreComponent = CoreComponent(AppContext.application),
            networkComponent = NetworkComponent(CoreComponent(AppContext.application)),
            downloadComponent = DownloadRepositoryProvider(),
            marketComponent = GlideComponent(CoreComponent(AppContext.application)),
            preferencesComponent = PreferencesComponent(CoreComponent(AppContext.application)),
        ).apply {
            injectDependencies(this@ProfileEditDialog)
        }
    }

    override fun setupViews() {
        (binding as DialogProfileEditBinding).run {
            // Ordinal 0 is the name field and 1 the password. Any other value falls back to the
            // image title, and the title doubles as the hint.
            val title = when (type.ordinal) {
                0 -> getString(R.string.user_change_name)
                1 -> getString(R.string.user_change_password)
                else -> getString(R.string.user_change_image)
            }

            profileEditTitle.text = title

            profileEditEditText.run {
                hint = title

                // Only EDIT_USERNAME shows its text. Every other type is masked.
                transformationMethod = when(type) {
                    EDIT_USERNAME -> HideReturnsTransformationMethod.getInstance()
                    else -> PasswordTransformationMethod.getInstance()
                }
            }

            profileEditSubmit.setOnClickListener {
                // The field type is passed as its ordinal, so reordering EditFieldType changes the
                // value updatePlan receives.
                viewModel.updatePlan(getString(R.string.user_id), type.ordinal, profileEditEditText.text.toString())
            }

            profileEditCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun setupObservers() {
        viewModel.userState.collectWithLifecycle(viewLifecycleOwner) {
            // Ordinal 1 swaps the submit button and the spinner by isLoading, 2 reports an error,
            // and 3 means success. All other values are ignored.
            when(it.viewStatus.ordinal) {
                1 -> {
                    if(it.isLoading) {
                        (binding as DialogProfileEditBinding).run {
                            profileEditSubmit.hide()
                            profileEditLoading.show()
                        }
                    } else {
                        (binding as DialogProfileEditBinding).run {
                            profileEditSubmit.show()
                            profileEditLoading.hide()
                        }
                    }

                }
                2 -> {
                    // A null message skips both the error and the updateState call.
                    it.message?.let { message->
                        showError(message)
                        viewModel.updateState()
                    }
                }
                3 -> {
                    when(type) {
                        EDIT_USERNAME -> showSuccess(getString(R.string.profile_edit_success_message_successFullyUpdateUserName))
                        else -> showSuccess(getString(R.string.profile_edit_success_message_successFullyUpdatePassword))
                    }
                    callBack(true)
                    dismiss()
                }
                else -> { }
            }
        }
    }
}
