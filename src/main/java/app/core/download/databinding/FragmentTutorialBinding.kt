package app.core.download.databinding

// The binding of fragment_tutorial under the name the download tutorial imports.
typealias FragmentTutorialBinding = app.download.ui.binding.FragmentTutorialBinding
