package co.selmeno.filmgardi.databinding

// The main activity's layout binding, hand-written under another name.
typealias ActivityMainBinding = app.main.binding.MainNavigationBinding
