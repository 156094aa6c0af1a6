package app.download.di

/**
 * What the download screen's component may be handed to reach others; it reaches none yet.
 */
interface DownloadComponentAccessor
