/*
 * A function object that returns 0f each time it is invoked.
 */
package app.homepage.autorow

object ZeroFloatProvider : () -> Float {
    override fun invoke(): Float = 0f
}
