/*
 * Default value for the slider's stored page, which is 1.
 */
package app.homepage.adapter.viewholder.slider

internal object FirstPageDefault : () -> Int {
        override fun invoke(): Int = 1
}
