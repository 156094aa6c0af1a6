package app.download.model2

/**
 * Selects which download operation a request performs.
 */
enum class DownloadAction { DELETE, UPDATE, GET_BY_NID_AND_QUALITY, ADD, GET_ALL_DOWNLOAD }
