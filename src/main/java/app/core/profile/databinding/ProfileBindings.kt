/*
 * Maps the binding name each profile screen expects onto the generated binding that actually backs
 * it.
 */
package app.core.profile.databinding

/** The profile screens' bindings under the generated names the screens use. */
typealias FragmentUserBinding = app.ui.binding.SearchFormBinding

typealias FragmentTransactionBinding = app.ui.binding.RefreshProgressBinding

typealias FragmentProfileBinding = app.ui.binding.ListScreenBinding
