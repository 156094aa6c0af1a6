package app.feedback

/**
 * CANCEL is declared first, so it takes ordinal zero of the three.
 */
enum class ReactionChoice {
    CANCEL,
    LIKE,
    DISLIKE
}
