/*
 * Each alias is the same type as its app.ui.binding class, so code written against either name
 * works with both.
 */
package co.selmeno.profile.databinding

/** The settings and favourites-guide screens' bindings under the generated names they use. */
typealias FragmentSettingBinding = app.ui.binding.ListToolbarBinding

typealias FragmentFavouriteTutorialBinding = app.ui.binding.BackButtonBinding

typealias FragmentFavouriteBinding = app.ui.binding.GridRefreshBinding
