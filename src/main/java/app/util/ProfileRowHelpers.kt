package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import app.view.utils.getDrawableFor

// The core helpers (app.view.utils) under the names the profile rows use.

fun Context.getDrawableCompat(resId: Int): Drawable? = getDrawableFor(resId)
