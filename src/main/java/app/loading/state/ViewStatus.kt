package app.loading.state

/**
 * Reordering these entries changes each constant's ordinal and compareTo result.
 */
enum class ViewStatus {
    INITIAL, LOADING, FAILED, SUCCESS
}
