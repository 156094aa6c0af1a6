/*
 * Lists three plan kinds as plain constants without fields or behavior.
 */
package app.navigation.plan

enum class PlanType {
    NORMAL,
    REFERRAL,
    SUBSCRIPTION
}
