/*
 * Turns the Base64 text of a key or signature into bytes. The platform decoder's
 * IllegalArgumentException is rethrown as Base64DecodeException, so callers catch one type of
 * their own.
 */
package app.billing.security

import android.util.Base64

/**
 * Thrown when a purchase key or signature is not valid Base64.
 */
class Base64DecodeException(cause: Throwable) : Exception(cause)

/**
 * Decodes the Base64 text of a store public key or purchase signature.
 */
object Base64Decoder {
    fun decode(text: String): ByteArray = try {
        Base64.decode(text, Base64.DEFAULT)
    } catch (e: IllegalArgumentException) {
        // The original decoder error is kept as the cause.
        throw Base64DecodeException(e)
    }
}
