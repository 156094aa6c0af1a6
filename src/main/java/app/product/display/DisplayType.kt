/*
 * Names the two display kinds this package offers: teaser and image.
 */
package app.product.display

enum class DisplayType {
    TEASER,
    IMAGE
}
