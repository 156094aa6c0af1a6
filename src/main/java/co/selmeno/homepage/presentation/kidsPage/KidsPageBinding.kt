/*
 * Extension getters that rename the binding's general fields to the kids home's names; each read
 * returns the field itself, so nothing is cached or copied.
 */
package co.selmeno.homepage.presentation.kidsPage

import co.selmeno.homepage.databinding.FragmentKidsPageBinding

// The kids home's views under the layout's ids (fragment_kids_page), as the page reads them.
val FragmentKidsPageBinding.recyclerViewMain get() = itemList
val FragmentKidsPageBinding.structureSwipeRefresh get() = refreshLayout
val FragmentKidsPageBinding.loadingImageLayout get() = contentLayout
val FragmentKidsPageBinding.loadingImage get() = posterImage
val FragmentKidsPageBinding.exitButton get() = actionButton
val FragmentKidsPageBinding.kidsTitle get() = titleText
