package app.download.manager.di

/**
 * What the download manager's component may be handed to reach others; it reaches none yet.
 */
interface DownloadManagerComponentAccessor
