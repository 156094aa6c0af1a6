/*
 * Parameterless marker for functions, kept at runtime so reflection can read it.
 */
package app.network.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RawResponse
