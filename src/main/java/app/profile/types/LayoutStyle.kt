/*
 * Offers two layout variants, a normal one and a simple one.
 */
package app.profile.types

enum class LayoutStyle {
    NORMAL,
    SIMPLE
}
