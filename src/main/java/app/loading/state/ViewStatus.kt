/*
 * Enumerates sixteen status constants with no fields or behavior of their own.
 */
package app.loading.state

enum class ViewStatus {
    INITIAL, LOADING, ERROR, SUCCESS,
    MESSAGE, PARSE, LOGIN_LOADING, IDLE, FEED, NO_DATA, IN_PROGRESS,
    REFRESH_TOKEN_DISPATCHED, ITEMS_LOADED, INITIALIZE, END, DEFAULT
}
