/*
 * Declares DownloadObserver, an empty interface that has no members.
 */
package app.database

interface DownloadObserver
