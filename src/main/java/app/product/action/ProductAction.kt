package app.product.action

/**
 * The action offered for a product.
 */
enum class ProductAction {

    SATISFACTION,

    DOWNLOAD,

    FAVOURITE,

    PLAY,

    /**
     * PLAY_EKRAN is a separate constant from PLAY, so exhaustive checks must handle each.
     */
    PLAY_EKRAN,

    TICKET,

    SUBSCRIPTION,

    /**
     * The desired action is not available yet.
     */
    UNAVAILABLE,

    /**
     * The product is going to be available soon.
     */
    COMING_SOON,

    /**
     * The product requires the VPN mode to be activated.
     */
    VPN
}
