/*
 * Top bar view that inflates its layout, paints a top-to-bottom fading background and gives each
 * of the logo, film, series and kids controls a touch listener built with this view. Callers mark
 * the current page by showing a select bar under one button and by switching the click-enabled
 * flags. The background switches between a solid black layer and the gradient through
 * updateBackground, which follows alwaysShowBlackBackkground.
 */
package co.selmeno.homepage.presentation.homePage

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import co.selmeno.filmgardi.R

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent

import app.home.binding.LayoutTopPannelBinding
import app.homepage.contentlist.FilmTouchListener
import app.homepage.contentlist.KidsTouchListener
import app.homepage.contentlist.LogoTouchListener
import app.homepage.contentlist.SeriesTouchListener

import co.selmeno.extensions.hide
import co.selmeno.extensions.show

class TopPanelView: LinearLayout {

    val binding: LayoutTopPannelBinding

    /**
     * Optional callbacks, one per control; null means none is set.
     */
    var logoButtonClickListener: (() -> Any)? = null
    var filmButtonClickListener: (() -> Any)? = null
    var seriesButtonClickListener: (() -> Any)? = null
    var kidsButtonClickListener: (() -> Any)? = null

    var alwaysShowBlackBackkground = false

    /**
     * Click-enabled flags, one per control, all true by default; the isXClickable properties below
     * read and write these same fields.
     */
    var logoClickEnabled = true
    var filmClickEnabled = true
    var seriesClickEnabled = true
    var kidsClickEnabled = true

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = LayoutTopPannelBinding.inflate(LayoutInflater.from(context), this, true)

        val colorCode = "#000000"
        // The color code may come without its leading '#'
        val hexColor = if (colorCode.first() != '#') "#$colorCode" else colorCode

        // Builds a fade from opaque colour to half-transparent to clear; with "#000000" the middle
        // stop is parsed from "#80000000", where the 80 alpha byte gives about half opacity.
        val gradientDrawable = try {
            val startColor = Color.parseColor(hexColor)
            val colorWith50percentAlpha = Color.parseColor("#80" + hexColor.replace("#", ""))
            GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor, colorWith50percentAlpha, Color.TRANSPARENT)
            ).apply{
                cornerRadius = 0f
            }
        }
        catch (exception: IllegalArgumentException){
            // If Color.parseColor rejects the colour string, the gradient layer gets no background
            // instead of the view crashing.
            exception.printStackTrace()
            null
        }
        binding.gradientBackground.background = gradientDrawable

        // Each touch listener is handed this view rather than a callback.
        binding.panelLogoImage.setOnTouchListener(LogoTouchListener(this))
        binding.filmLayout.setOnTouchListener(FilmTouchListener(this))
        binding.seriesLayout.setOnTouchListener(SeriesTouchListener(this))
        binding.kidsLayout.setOnTouchListener(KidsTouchListener(this))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)

    }

    companion object {

        /**
         * Hides the film, series and kids bars; the instance hideSelectBars delegates here.
         */
        fun hideSelectBars(view: TopPanelView) {
                view.hideFilmSelectBar()
                view.hideSeriesSelectBar()
                view.hideKidsSelectBar()
        }
    }

    /**
     * Logs an AdTrace event and then shows the film bar; selectMovie shows the same bar without
     * logging.
     */
    fun onFilmSelected() {
        AdTrace.trackEvent(AdTraceEvent("YOUR_FILM_EVENT_TOKEN"))
        binding.filmSelectBar.show()
    }

    fun onSeriesSelected() {
        AdTrace.trackEvent(AdTraceEvent("YOUR_SERIES_EVENT_TOKEN"))
        binding.seriesSelectBar.show()
    }



    /**
     * Makes the black layer fully opaque and hides the gradient, whatever the flag says.
     */
    fun showBlackBackground() {
        binding.blackBackground.alpha = 1f
        binding.blackBackground.show()
        binding.gradientBackground.hide()
    }

     /**
      * Chooses the layer from alwaysShowBlackBackkground; alpha is set to 1 before showing, so the
      * shown layer ends fully opaque whatever alpha it had.
      */
     fun updateBackground() {
        if(alwaysShowBlackBackkground){
            showBlackBackground()
        } else {
            binding.gradientBackground.alpha = 1f
            binding.blackBackground.hide()
            binding.gradientBackground.show()
        }
    }

    // The page-type marks as the structure page sets them: a bar under the current page's button,
    // whose button is then not clickable.
    fun hideSelectBars() = hideSelectBars(this)
    fun selectMovie() = binding.filmSelectBar.show()
    fun deselectMovie() = hideFilmSelectBar()
    fun selectSeries() = binding.seriesSelectBar.show()
    fun deselectSeries() = hideSeriesSelectBar()
    fun resetSelection() = hideKidsSelectBar()
    /**
     * Delegates to the flag property, so reading or writing isMovieClickable reads or writes
     * filmClickEnabled.
     */
    var isMovieClickable by ::filmClickEnabled
    var isSeriesClickable by ::seriesClickEnabled
    var isHomeClickable by ::logoClickEnabled

    fun hideFilmSelectBar() {
        binding.filmSelectBar.hide()
    }

    fun hideKidsSelectBar() {
        binding.kidsSelectBar.hide()
    }

    /**
     * Measured height, which stays 0 until the view has been laid out.
     */
    fun getBlackBackgroundHeight():Int{
        return binding.blackBackground.height
    }

    fun hideSeriesSelectBar() {
        binding.seriesSelectBar.hide()
    }
}
