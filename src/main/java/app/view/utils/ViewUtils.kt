/*
 * Gathers view helpers for colored Toasty messages, dp and px conversion, drawable lookup,
 * visibility changes, the soft keyboard and the activity's bottom navigation. Hiding and showing
 * the navigation share state through a tag on the navigation view. hideBottomNavigation stores its
 * delayed HideNavigationRunnable under that tag, and showBottomNavigation removes the pending task
 * before showing the view, so a quick show after a hide is not undone 250 ms later. The Fragment
 * extensions call requireContext or requireActivity, so the fragment must be attached.
 */
@file:JvmName("ViewUtils")

package app.view.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import app.state.holder.AppContext
import app.view.tasks.HideNavigationRunnable
import app.view.tasks.KeyboardShowRunnable
import es.dmoral.toasty.Toasty
import co.selmeno.filmgardi.R

/**
 * Shows a green toast with white text and no icon; duration 0 is the short toast length.
 */
fun Fragment.showSuccessMessage(message: CharSequence) {
    Toasty.custom(
        requireContext(),
        message,
        null,
        ResourcesCompat.getColor(requireContext().resources,R.color.green,null),
        ResourcesCompat.getColor(requireContext().resources,R.color.white,null),
        0,
        false,
        true
    ).show()
}

/**
 * Same as showSuccessMessage but tinted red.
 */
fun Fragment.showErrorMessage(message: CharSequence) {
    Toasty.custom(
        requireContext(),
        message,
        null,
        ResourcesCompat.getColor(requireContext().resources,R.color.red,null),
        ResourcesCompat.getColor(requireContext().resources,R.color.white,null),
        0,
        false,
        true
    ).show()
}

/**
 * Scales by the system display density; for example, dpToPx(16) at density 2.75 gives 44.0,
 * returned as Int 44 because the input was an Int.
 */
fun <T : Number> dpToPx(dp: T): T {
    return (dp.toDouble() * Resources.getSystem().displayMetrics.density).asTypeOf(dp)
}

/**
 * Divides by density; an Int result is truncated, so at density 2.75 both 44 and 45 px give 16.
 */
fun <T : Number> pxToDp(px: T): T {
    return (px.toDouble() / Resources.getSystem().displayMetrics.density).asTypeOf(px)
}

/**
 * The value in the number type of [like], so a caller asking for an Int or a Float gets one.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Number> Double.asTypeOf(like: T): T = when (like) {
    is Int -> toInt()
    is Float -> toFloat()
    is Long -> toLong()
    else -> this
} as T

/**
 * getDimension returns pixels, so dividing by density gives the dp value as a Float, which the
 * caller receives as T.
 */
fun <T> dimensionToDp(resId: Int, resource: Resources): T =
    ((resource.getDimension(resId) / resource.displayMetrics.density) as T)

fun getDimension(resId: Int, resource: Resources): Float =
    resource.getDimension(resId)

/**
 * Builds a two-color gradient running from startColor to endColor in the given orientation.
 */
fun gradientDrawable(startColor: Int, endColor: Int, orientation: GradientDrawable.Orientation) =
    GradientDrawable(orientation, intArrayOf(startColor, endColor))

/**
 * Finds a Context from a Fragment, View, Activity or Context receiver; any other receiver yields
 * null instead of a drawable.
 */
inline fun <reified T> T.getDrawableFor(resId: Int): Drawable? {
    val context: Context? = when (this) {
        is Fragment -> requireContext()
        is View -> this.context
        is Activity -> this
        is Context -> this
        else -> null
    }
    return context?.let { ContextCompat.getDrawable(it, resId) }
}

/**
 * Each visibility setter writes only when the state actually differs.
 */
fun View.visible() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

fun View.gone() {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun View.invisible() {
    if (this.visibility != View.INVISIBLE) {
        this.visibility = View.INVISIBLE
    }
}

/**
 * Focuses the view at once and posts KeyboardShowRunnable to run 250 ms later.
 */
fun requestFocusAndShowKeyboard(view: View) {
    view.requestFocus()
    view.postDelayed(
        KeyboardShowRunnable(view), 250
    )
}

fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard whether it was opened explicitly or implicitly, using the view's
    // window token.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideBottomNavigation() {
    val navigation = requireActivity().findViewById<View>(R.id.bottomNavigation)
    // Fades to 0.1 alpha and slides down by the view's own height over 250 ms; GONE is set only by
    // the posted task, so the animation stays on screen while it runs.
    try {
        navigation
            .animate()
            .alpha(0.1f)
            .translationY(
                navigation.height.toFloat()
            )
            .setDuration(
                250
            )

        val hideTask = HideNavigationRunnable(navigation)
        navigation.setTag(R.id.bottomNavigation, hideTask)
        navigation.postDelayed(
            hideTask, 250
        )
    } catch (e: Exception)  {
        e.printStackTrace()
    }
}

fun Fragment.showBottomNavigation() {
    val navigation = requireActivity().findViewById<View>(R.id.bottomNavigation)
    try {
        (navigation.getTag(R.id.bottomNavigation) as? Runnable)?.let { navigation.removeCallbacks(it) }
        // The hide left the view GONE, so it is made visible before alpha and translation animate
        // back to 1 and 0.
        navigation.visible()
        navigation
            .animate()
            .alpha(1.0f)
            .translationY(
                0f
            )
            .setDuration(
                250
            )
    } catch (e: Exception)  {
        e.printStackTrace()
    }
}

/**
 * Counts only VISIBLE as shown, so a view fading out while its hide task is still pending counts
 * as visible.
 */
fun Fragment.isBottomNavigationVisible(): Boolean {
    val navigation = requireActivity().findViewById<View>(R.id.bottomNavigation)
    return navigation.visibility == View.VISIBLE
}

/**
 * Unlike the fixed-color helpers, this takes a color resource id and a duration, where the default
 * 0 gives a short toast.
 */
fun Fragment.showMessage(
    message: CharSequence,
    color: Int,
    duration: Int = 0
) {
    Toasty.custom(
        requireContext(),
        message,
        null,
        ResourcesCompat.getColor(resources,color,null),
        ResourcesCompat.getColor(resources,R.color.white,null),
        duration,
        false,
        true
    ).show()
}

/**
 * Appends the path to a fixed site base without adding or trimming slashes.
 */
fun siteUrl(path: String): String =
    "https://app.example/$path"

/**
 * Puts AppContext.gateway before the receiver; a null receiver turns into the text null.
 */
fun String?.buildGatewayUrl(): String =
    "${AppContext.gateway}$this"
