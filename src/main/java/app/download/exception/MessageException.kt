/*
 * Unchecked exception whose one message serves as property and RuntimeException message.
 */
package app.download.exception

class MessageException(override val message: String) : RuntimeException(message)
