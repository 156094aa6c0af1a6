/*
 * Tells the bridge callback whether a url should be copied or shared.
 */
package app.share.model

enum class ReferralAction {
    COPY,
    SHARE,
}
