/*
 * Enumerates the nine entries that a profile menu selection can carry.
 */
package app.profile.types

enum class ProfileMenuItem {
    SUBSCRIPTION,
    SETTING,
    FAVOURITE,
    CONTINUE_WATCH,
    FAQ,
    REFERRAL,
    CRM,
    LOGOUT,
    LOGOUT_PROFILE
}
