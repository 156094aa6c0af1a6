/*
 * Aliases only, so each name and its app.product.binding class are one type and can be used for
 * each other without casts.
 */
package co.selmeno.product.databinding

// The product and actor screens' bindings under their layouts' generated names.
typealias FragmentProductBinding = app.product.binding.MainScreenBinding
typealias FragmentActorBinding = app.product.binding.DetailScreenBinding
typealias ProductHeaderRowItemBinding = app.product.binding.TextDividerBinding
