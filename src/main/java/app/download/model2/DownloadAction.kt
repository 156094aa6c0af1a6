package app.download.model2

/**
 * Selects which download operation a request performs.
 */
enum class DownloadAction { DELETE, UPDATE, GET_BY_NID_AND_QUALITY, ADD, GET_ALL_DOWNLOAD;
    /** The download use case's names of the same actions. */
    companion object {
        val FIND = GET_BY_NID_AND_QUALITY
        val INSERT = ADD
        val GET_ALL = GET_ALL_DOWNLOAD
    }
}
