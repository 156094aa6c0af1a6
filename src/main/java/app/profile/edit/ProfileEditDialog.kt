/*
 * Shows a fragment that edits one profile field, either the name or the password, chosen by the
 * type passed in. setupDialog builds a ProfileComponent and injects viewModelFactory, which the
 * lazily created ProfileEditViewModel needs. setupViews sets the title, hint and masking from
 * type, and wires submit to viewModel.submitChange with an action string. setupObservers collects
 * userState and turns its status into the spinner toggle, an error message, or a success message
 * followed by callBack(true) and dismissal. presenter holds the component only until onDestroy.
 */
package app.profile.edit

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.fragment.app.viewModels
import app.base.ui.BaseBindingFragment
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.dispatch.tag.DownloadRepositoryProvider
import app.extensions.hide
import app.extensions.show
import app.extensions.showError
import app.extensions.showSuccess
import app.flow.extension.collectWithLifecycle
import app.loading.state.ViewStatus
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.profile.di.ModuleHolder
import app.profile.di.ProfileComponent
import app.profile.types.EditFieldType
import app.profile.types.EditFieldType.NAME
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.ui.binding.DialogProfileEditBinding
import co.selmeno.filmgardi.R
import javax.inject.Inject

/**
 * type picks the title, masking, action string and success message. callBack is only invoked with
 * true, when userState reports SUCCESS.
 */
class ProfileEditDialog(private val type: EditFieldType, private val callBack: (Boolean) -> Unit) :
    BaseBindingFragment<ProfileEditViewModel, DialogProfileEditBinding>(0) {

    /**
     * The factory lambda reads the lateinit viewModelFactory, so the ViewModel must not be created
     * before setupDialog has injected it. A read before that throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: ProfileEditViewModel by LazyDelegate(viewModels<ProfileEditViewModel> { viewModelFactory })

    private var presenter: ProfileComponent? = null

    /**
     * Filled by injectDependencies in setupDialog, not by the constructor.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onDestroy() {
        // Releases the component built in setupDialog. A later setupDialog call assigns a new one.
        presenter = null
        super.onDestroy()
    }

    override fun createBinding(): DialogProfileEditBinding {
        return DialogProfileEditBinding.inflate(layoutInflater)
    }

    override fun setupDialog() {
        // This builds the component and injects this dialog's fields. Each part gets its own
        // AppComponent instance.
        presenter = ProfileComponent(
            AppComponent(AppContext.application, AppModule()),
            NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
            DownloadRepositoryProvider(),
            GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder()),
            PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
            ModuleHolder()
        ).apply {
            injectDependencies(this@ProfileEditDialog)
        }
    }

    override fun setupViews() {
        (binding as DialogProfileEditBinding).run {
            // Any other value falls back to the image title, and the title doubles as the hint.
            val title = when (type) {
                EditFieldType.NAME -> getString(R.string.user_change_name)
                EditFieldType.PASSWORD -> getString(R.string.user_change_password)
                else -> getString(R.string.user_change_image)
            }

            profileEditTitle.text = title

            profileEditEditText.run {
                hint = title

                // Only NAME shows its text. Every other type is masked.
                transformationMethod = when(type) {
                    NAME -> HideReturnsTransformationMethod.getInstance()
                    else -> PasswordTransformationMethod.getInstance()
                }
            }

            // The field text is read when the button is tapped, so whatever it holds at that
            // moment is sent, including an empty string. No length or emptiness check happens
            // here.
            profileEditSubmit.setOnClickListener {
                // Every field type but the name edits the password.
                viewModel.submitChange(profileEditEditText.text.toString(),
                    if (type != EditFieldType.NAME) "ACTION_PROFILE_EDIT_PASSWORD" else "ACTION_USER_EDIT_NAME")
            }

            profileEditCancel.setOnClickListener {
                // Cancel closes the dialog without invoking callBack.
                dismiss()
            }
        }
    }

    override fun setupObservers() {
        viewModel.userState.collectWithLifecycle(viewLifecycleOwner) {
            // The submit button and the spinner swap by isLoading. All other values are ignored.
            when(it.viewStatus) {
                ViewStatus.LOADING -> {
                    // The isLoading flag, not the status alone, decides which view is visible. A
                    // LOADING state with isLoading false puts the submit button back.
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
                ViewStatus.ERROR -> {
                    // An ERROR with a null message does nothing: neither showError nor updateState
                    // runs. When a message is present, updateState is called right after it is
                    // shown.
                    it.message?.let { message->
                        showError(message)
                        viewModel.updateState()
                    }
                }
                ViewStatus.SUCCESS -> {
                    // The success text follows the same NAME-versus-rest split as the action
                    // string, so any type other than NAME reports a password update.
                    when(type) {
                        NAME -> showSuccess(getString(R.string.profile_edit_success_message_successFullyUpdateUserName))
                        else -> showSuccess(getString(R.string.profile_edit_success_message_successFullyUpdatePassword))
                    }
                    // callBack runs before dismiss is called.
                    callBack(true)
                    dismiss()
                }
                else -> { }
            }
        }
    }
}
