package app.product.action

/**
 * The desired row type.
 */
enum class RowType {

    /**
     * Header, content and footer rows have separate constants; NONE is the fallback.
     */
    CONTROLLER,

    TABS,

    SERIALS_HEADER,

    SERIALS_SEASON,

    SERIALS,

    SERIALS_FOOTER,

    DETAILS_HEADER,

    DETAILS,

    SIMILAR_HEADER,

    SIMILAR,

    PROMOTION_HEADER,

    PROMOTION,

    /**
     * Any desired type except the above compatible types.
     */
    NONE
}
