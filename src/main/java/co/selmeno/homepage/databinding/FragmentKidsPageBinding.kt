/*
 * Type aliases only: each name is the same type as its app.home.binding class, so values pass
 * between the two names without conversion.
 */
package co.selmeno.homepage.databinding

// The kids pages' layout bindings, hand-written under other names.
typealias FragmentKidsPageBinding = app.home.binding.RefreshableListBinding
typealias FragmentKidsSeriesPageBinding = app.home.binding.HomePagerBinding
typealias FragmentCharacterPageBinding = app.home.binding.HomeBinding
