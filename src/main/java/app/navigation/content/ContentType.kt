/*
 * Lists five content kinds as plain constants without fields or behavior.
 */
package app.navigation.content

enum class ContentType {
    TEASER,
    STREAM,
    EKRAN,
    LIVE,
    LOCAL,
}
