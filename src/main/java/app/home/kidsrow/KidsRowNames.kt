/*
 * Gives the kids row holders their own names for HomeBinding2's views. Each property returns the
 * same view as the field it maps to; for example, txtMore is actionButton and rootLayout is
 * footerLayout.
 */
package app.home.kidsrow

import app.home.binding.HomeBinding2

// The kids row's views under the layout's ids (item_kids_row), as the kids row holders read them.
val HomeBinding2.layTitle get() = contentLayout
val HomeBinding2.txtTitle get() = titleText
val HomeBinding2.txtMore get() = actionButton
val HomeBinding2.recyclerViewRow get() = recyclerView
val HomeBinding2.rootLayout get() = footerLayout
val HomeBinding2.loadingImage get() = imageView
