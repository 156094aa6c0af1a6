/*
 * Status values stored in ApiResult, with network failure kept distinct.
 */
package app.core.result2

enum class ResultStatus {
    SUCCESS,
    FAILED,
    NETWORK_FAILED,
}
