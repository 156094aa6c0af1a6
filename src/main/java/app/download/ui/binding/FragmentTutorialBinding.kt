package app.download.ui.binding

// The tutorial screen's name for the binding of fragment_tutorial.
typealias FragmentTutorialBinding = DownloadHeaderBinding
