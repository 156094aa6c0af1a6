/*
 * Default for the slider idle flag, which is true, so an unset flag counts as idle.
 */
package app.homepage.adapter.viewholder.slider

internal object ScrollIdleDefault : () -> Boolean {
        override fun invoke(): Boolean = true
}
