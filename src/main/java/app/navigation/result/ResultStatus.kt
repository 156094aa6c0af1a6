/*
 * Two outcome constants, success and failure, with no fields or behavior.
 */
package app.navigation.result

enum class ResultStatus {
    SUCCESS,
    FAILED
}
