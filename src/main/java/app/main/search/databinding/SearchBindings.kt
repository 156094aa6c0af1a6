/*
 * Maps the search filter and content rows' generated names to the shared row bindings in
 * app.ui.binding2, so each adapter inflates through the alias. For example, the dubbed row uses
 * SwitchRowBinding and the year row uses ArrangeGestureBinding.
 */
package app.main.search.databinding

// The search rows' bindings under the names their adapters use (the layouts' generated names).

typealias SearchFilterRowItemBinding = app.ui.binding2.SearchFilterRowBinding

typealias SearchFilterRowTitleBinding = app.ui.binding2.TextRowBinding

typealias SearchFilterDubbedRowItemBinding = app.ui.binding2.SwitchRowBinding

typealias SearchFilterYearRowItemBinding = app.ui.binding2.ArrangeGestureBinding

typealias SearchContentRowItemBinding = app.ui.binding2.ImageTextBinding
