package app.feedback

/**
 * CANCEL is declared first, so it takes ordinal zero of the three.
 */
enum class ReactionChoice {
    CANCEL,
    LIKE,
    DISLIKE;

    companion object {
        /** No reaction: CANCEL under the name the vote calculation uses. */
        val NONE = CANCEL
    }
}
