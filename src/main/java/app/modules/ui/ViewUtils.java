/*
 * Lets the profile's render helpers call the core view helpers by the names they use. Each static
 * method forwards its arguments unchanged to app.view.utils.ViewUtils, except getDrawableCompat,
 * which loads the drawable through ContextCompat.
 */
package app.modules.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The core view helpers (app.view.utils.ViewUtils) under the names the profile's render helpers
 * (ProfileViewHelpers) call them by.
 */
public final class ViewUtils {
    /**
     * The constructor is private, so the class is used only through its static methods.
     */
    private ViewUtils() {
    }

    public static void show(View view) {
        app.view.utils.ViewUtils.visible(view);
    }

    public static GradientDrawable createGradient(int startColor, int endColor, GradientDrawable.Orientation orientation) {
        return app.view.utils.ViewUtils.gradientDrawable(startColor, endColor, orientation);
    }

    public static float getDimension(int resId, Resources resources) {
        return app.view.utils.ViewUtils.getDimension(resId, resources);
    }

    public static Drawable getDrawableCompat(Context context, int resId) {
        // ContextCompat resolves the drawable against the context's theme where the platform
        // allows it.
        return ContextCompat.getDrawable(context, resId);
    }
}
