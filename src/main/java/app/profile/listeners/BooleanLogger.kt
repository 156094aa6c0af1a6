package app.profile.listeners

/**
 * Only prints the given Boolean to standard output; does nothing else.
 */
val closeAndTerminate: (Boolean) -> Unit = { println(it) }

/** The same callback under the name the settings screen passes it by. */
object BooleanLogger {
    val instance = closeAndTerminate
}
