/*
 * Keeps the download service's names for the free-space check and its error handler, with the
 * result type R passed through unchanged to the storage check types.
 */
package app.download.util.storage

// The download service's names for the free-space check and its error handler.
typealias StorageSpaceFunc<R> = app.storage.check.FreeSpaceCheck<R>
typealias StorageSpaceErrorFunc<R> = app.storage.check.StorageErrorHandler<R>
