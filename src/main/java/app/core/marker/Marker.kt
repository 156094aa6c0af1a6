package app.core.marker

/**
 * Has no members; implementing it only tags a type.
 */
interface Marker
