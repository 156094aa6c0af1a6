/*
 * A function object that prints any Throwable's stack trace to standard error.
 */
package app.payment.billing

object StackTraceLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
