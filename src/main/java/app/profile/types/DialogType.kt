/*
 * Lists the six dialog kinds, including an UNDEFINED entry.
 */
package app.profile.types

enum class DialogType {
    NUMBER,
    PASSWORD,
    TRANSACTION,
    PROFILE,
    UPDATE,
    UNDEFINED
}
