package app.product.action

/**
 * The desired header type.
 */
enum class HeaderType {

    /**
     * These names match the header constants in RowType; NONE covers all others.
     */
    SERIALS_HEADER,

    DETAILS_HEADER,

    PROMOTION_HEADER,

    SIMILAR_HEADER,

    /**
     * Any desired type except the above compatible types.
     */
    NONE
}
