/*
 * Function object, identical in behavior to StackTraceLogger, printing a Throwable's stack trace.
 */
package app.payment.billing

object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
