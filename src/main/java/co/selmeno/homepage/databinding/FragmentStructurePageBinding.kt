package co.selmeno.homepage.databinding

// The structure page's layout binding, hand-written under another name.
typealias FragmentStructurePageBinding = app.home.binding.HomeListBinding
