/*
 * Fills the continue-watching card: on top of the title, poster and sales badge from
 * FilterViewHolder, it sets an info line, a background tint and a progress bar. bindViews runs
 * from the superclass init and maps the ItemProgressBinding views onto the shared fields. bind
 * then calls super.bind first and applies the extra data.
 */
package app.home.items.filter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.home.binding.ItemProgressBinding
import app.homepage.presentation.home.rows.RowEventListener
import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.filter.Filter
import com.bumptech.glide.RequestManager
import ui.homepage.adapter.HomeSliderAdapter
import unnamed.FilterClickListener

open class ContinueWatchingViewHolder(binding: ItemProgressBinding, context: Context, recyclerListener: RowEventListener, requestManager: RequestManager) :
    FilterViewHolder(binding, context, recyclerListener, requestManager) {

    /**
     * Maps the progress layout's views onto the shared title and poster fields and onto this
     * class's extra fields; any other binding type leaves them untouched.
     */
    override fun bindViews() {
        when (binding) {

            is ItemProgressBinding -> {
                val b = binding
                title = b.valueText // Access the TextView directly
                poster = b.iconImage // Access the ImageView directly
                backgroundView = b.badgeImage // Access the ImageView directly
                posterImage = b.arrowImage // Access the ImageView directly
                progressBar = b.progressBar // Access the ProgressBar directly
                overlayView = b.contentLayout
                infoText = b.labelText
            }

        }
    }

    var overlayView: View? = null
    var progressBar: ProgressBar? = null

    var backgroundView: ImageView? = null

    var posterImage: ImageView? = null

    var infoText: TextView? = null


    override fun bind(item: Filter, mustUpdateView: Boolean, isWatchStarted: Boolean) {
        super.bind(item, mustUpdateView, isWatchStarted)
        // The poster image and the overlay each get their own FilterClickListener, built with
        // index 0 and index 1 and the same item.
        posterImage?.setOnClickListener(FilterClickListener(0,this,item))
        overlayView?.setOnClickListener(FilterClickListener(1,this,item))

        // Only an explicit true picks the serial text; false or null shows the film text.
        infoText?.text = context.getString(if(item.isSerial == true) R.string.continue_watch_info_serial else R.string.continue_watch_info_film)

        // Blank or null colours fall back to the default, and a missing leading '#' is added, so
        // "1a2b3c" becomes "#1a2b3c".
        val gradientColor = item.backgroundGradientColor.let {
            if(it.isNullOrBlank())
                "#5a44ab"
            else it
        }.let {
            if(it.first() != '#')
                "#$it"
            else it
        }


        // Color.parseColor throws IllegalArgumentException for malformed input such as "#zz"; the
        // exception is printed and the background view keeps its drawable.
        try {
            val colorStart = Color.parseColor(gradientColor)
            Color.parseColor(gradientColor)
            // The tint is applied only if the view's background already is a GradientDrawable; any
            // other drawable makes the safe cast null.
            val background = backgroundView?.background as? GradientDrawable
            background?.setColor(colorStart)
            backgroundView?.background = background
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }



        posterImage?.background = HomeSliderAdapter.GradientFactory.createDrawable(gradientColor)

        // The total length is twice the parsed halfDuration, so "1800" gives 3600; a non-numeric
        // value gives null.
        val duration: Int? = item.halfDuration?.toIntOrNull()?.times(2)
        val progress = item.watchedTime

        // Percentage watched, for example 900 of 3600 gives 25.0.
        val prog: Float? = if( progress!= null && duration != null)
            progress.toFloat()/(duration.toFloat())*100.0f
            else null




        // With no progress value the bar is left unchanged; otherwise the fraction is truncated,
        // so 25.9 shows as 25.
        if(prog != null)
        progressBar?.progress = prog.toInt()



    }


}
