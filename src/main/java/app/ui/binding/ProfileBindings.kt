/*
 * These are aliases only: each profile binding name is the same class as its target, so the two
 * names are interchangeable.
 */
package app.ui.binding

// The profile layouts' bindings under the generated names their users import.

typealias DialogProfileEditBinding = DialogInputBinding

typealias SettingRowNormalItemBinding = ActionBarBinding

typealias SettingRowSimpleItemBinding = TitleBinding

typealias ProfileRowItemBinding = IconTextBinding
