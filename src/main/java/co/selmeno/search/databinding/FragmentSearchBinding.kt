package co.selmeno.search.databinding

/** The search screen's binding (fragment_search) under the name the screen uses. */
typealias FragmentSearchBinding = app.ui.binding2.ScreenBinding
