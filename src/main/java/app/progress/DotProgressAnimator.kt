/*
 * Pulses the dots of a progress bar. On each frame it scales a base radius, taken from a dimension
 * resource, by the animated value and redraws the view. When a pulse completes, it moves the
 * active index on and starts the next pulse.
 */
package app.progress

import android.animation.ValueAnimator
import app.view.utils.dimensionToDp
import app.view.utils.dpToPx
import co.selmeno.dotprogress.DotProgressBarView
import co.selmeno.filmgardi.R

internal class DotProgressAnimator(private val mProgressBarView: DotProgressBarView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = mProgressBarView.animation.animatedValue as Float
        // radius scales with the animated fraction
        mProgressBarView.dotRadius = dpToPx(dimensionToDp<Number>(R.dimen._wpp0_9, mProgressBarView.context.resources)).toFloat() * value
        mProgressBarView.invalidate()
        // Only an animated value of exactly 1f ends a pulse. The index wraps to 0 once it is past
        // dotCount - 1.
        if (value == 1f) {
            val activeIndex = mProgressBarView.activeIndex
            if (activeIndex <= mProgressBarView.dotCount - 1) {
                mProgressBarView.activeIndex = activeIndex + 1
            } else {
                mProgressBarView.activeIndex = 0
            }
            mProgressBarView.runPulseAnimation()
        }
    }

}
