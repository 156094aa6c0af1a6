package app.profile.listeners

/**
 * Only prints the given Boolean to standard output; does nothing else.
 */
val closeAndTerminate: (Boolean) -> Unit = { println(it) }
