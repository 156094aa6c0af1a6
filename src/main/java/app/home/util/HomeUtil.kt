/*
 * Forwards the slider's auto-slide calls and the screen-width lookup to the home page helpers in
 * app.homepage. clearAutoSlideJob reaches its target through an import alias, because the local
 * function has the same name.
 */
package app.home.util

import android.content.Context
import app.homepage.adapter.viewholder.slider.SliderViewHolder
import app.homepage.clearAutoSlideJob as clearSlideJob

// The slider's names of the home page helpers (app.homepage).
fun startAutoSlide(viewHolder: SliderViewHolder) = app.homepage.startAutoSlide(viewHolder)

fun clearAutoSlideJob(viewHolder: SliderViewHolder) = viewHolder.clearSlideJob()

fun getAutoSlideJob(viewHolder: SliderViewHolder) = app.homepage.getAutoSlideJob(viewHolder)

fun Context.getScreenWidth() = app.homepage.getScreenWidth(this)
