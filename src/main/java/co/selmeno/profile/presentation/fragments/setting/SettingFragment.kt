/*
 * Shows the settings dialog as a vertical list of five SettingItem rows built in onViewCreated,
 * with an adapter and an item decoration that share the same list. The adapter reports a chosen
 * row back through onDialogTypeSelected, implemented here as EditFieldCallback. Depending on the
 * row's DialogType, that method opens the password edit dialog or navigates to transactions or
 * user management.
 */
package co.selmeno.profile.presentation.fragments.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseDialogFragment
import co.selmeno.filmgardi.R
import co.selmeno.fragment.viewBinding
import co.selmeno.navigation.navigate
import co.selmeno.profile.data.model.SettingItem
import app.profile.types.DialogType
import app.profile.types.EditFieldType
import app.profile.types.LayoutStyle
import co.selmeno.profile.databinding.FragmentSettingBinding
import app.profile.ui.adapter.SettingAdapter
import app.transactions.decoration.SettingsItemDecoration
import app.profile.callbacks.EditFieldCallback
import app.profile.edit.ProfileEditDialog
import app.profile.listeners.BooleanLogger
import app.profile.listeners.SettingClickListener
import app.state.global.GlobalStateManager

class SettingFragment : BaseDialogFragment<ViewModel>(R.layout.fragment_setting),
                        EditFieldCallback {
  private val binding by viewBinding(FragmentSettingBinding::bind)

  override fun onDismissed() {}
  override fun initDialogContent() {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      settingList.also { view ->
        val itemList = ArrayList<SettingItem>(5).apply {
          // Filled positionally with the title, the hint, no description and then the phone number
          // held by GlobalStateManager.
          add(SettingItem(
            getString(R.string.profile_setting_title), getString(R.string.setting_phone_number),
              null, GlobalStateManager.state.phoneNumber, DialogType.NUMBER, LayoutStyle.NORMAL, false))

          // The named arguments leave out the fourth parameter, so this row takes its default
          // there rather than a phone number.
          add(SettingItem(
            title = getString(R.string.setting_password), hint = getString(R.string.setting_change_password),
              description = null, type = DialogType.PASSWORD, style = LayoutStyle.NORMAL, isLastItem = false))

          // A SIMPLE-style row with the UNDEFINED type; if it is ever reported, the else branch
          // below ignores it.
          add(SettingItem(title = getString(R.string.setting_change_password_description),
              hint = null, description = null,
              type = DialogType.UNDEFINED, style = LayoutStyle.SIMPLE, isLastItem = false))

          add(SettingItem(getString(R.string.profile_bill_title),
              getString(R.string.setting_transaction), getString(R.string.setting_transaction_seeing),
              getString(R.string.setting_transaction_description), DialogType.TRANSACTION, LayoutStyle.NORMAL, false))

          add(SettingItem(getString(R.string.profile_user_management_title),
              getString(R.string.setting_profile), getString(R.string.setting_change_profile),
              getString(R.string.setting_profile_description), DialogType.PROFILE, LayoutStyle.NORMAL, true))
        }

        view.layoutManager = LinearLayoutManager(requireContext())
        view.adapter = SettingAdapter(itemList, this@SettingFragment)
        view.addItemDecoration(SettingsItemDecoration(requireContext(), itemList))
      }

      settingBack.setOnClickListener(SettingClickListener(this@SettingFragment))
    }
  }

  override fun onDialogTypeSelected(settingItemType: DialogType) {
    // NUMBER only prints its name to standard output, and UNDEFINED falls through to the empty
    // else branch.
    when (settingItemType) {
      DialogType.NUMBER -> System.out.println("NUMBER")
      DialogType.PASSWORD -> {
        // Shown on the activity's fragment manager with no tag, with BooleanLogger.instance passed
        // as the dialog's second argument.
        ProfileEditDialog(EditFieldType.PASSWORD, BooleanLogger.instance)
          .show(requireActivity().supportFragmentManager, null)
      }

      DialogType.TRANSACTION -> {
        // Both navigation branches pass no arguments bundle.
        navigate(R.id.SettingFragment, R.id.action_settingFragment_to_transactionFragment, null)
      }

      DialogType.PROFILE -> {
        navigate(R.id.SettingFragment, R.id.action_settingFragment_to_userFragment, null)
      }

      else -> {}
    }
  }
}
