/*
 * Lets the row and product adapters keep their generated binding names while using the
 * hand-written bindings of the same layouts. Each alias is the same type as its target, so inflate
 * and bind come from the target; for example, ItemProductBinding is ItemSeriesBinding.
 */
package app.home.binding

// The generated binding names the row and product adapters use, for the hand-written bindings of
// the same layouts.
typealias ItemHomeRowBinding = ListWithButtonBinding
typealias ItemHomeRowHorizontalBinding = ListWithRetryBinding
typealias ItemHomeRowContinueWatchingBinding = ListWithTitleButtonBinding
typealias ItemHomeSliderBinding = BannerPagerBinding
typealias ItemHomeBannerBinding = ItemImageBinding
typealias ItemProductBinding = ItemSeriesBinding
typealias ItemProductGridBinding = ItemCharacterBinding
