package app.common.download.databinding

// The binding of fragment_download under the name the download screen reads it by.
typealias FragmentDownloadBinding = app.download.ui.binding.DownloadListBinding
