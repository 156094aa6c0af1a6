package app.download.ui.binding

// The delete dialog's name for the binding of dialog_download_delete.
typealias DialogDownloadDeleteBinding = DownloadPanelBinding
