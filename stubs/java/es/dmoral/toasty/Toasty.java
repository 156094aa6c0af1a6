// Stand-in for Toasty (es.dmoral.toasty), which is not served here: a small working replacement with only the
// members this app calls. custom() shows a real Toast: the text in the given colour on a rounded background of
// the tint colour, with an optional icon, in the typeface and text size of the Config.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {
    private static Typeface currentTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    private static int textSize = 16; // sp
    private static boolean tintIcon = true;
    private static boolean allowQueue = true;
    private static Toast lastToast;

    private Toasty() {
    }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        Toast toast = Toast.makeText(context, message, duration);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(12 * density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24 * density);
        // An untinted toast gets a plain dark grey fill here, where Toasty shows its own frame
        // image untinted.
        background.setColor(shouldTint ? tintColor : Color.DKGRAY);
        layout.setBackground(background);

        // When withIcon is true and icon is null, the icon is simply left out here, where Toasty
        // throws IllegalArgumentException.
        if (withIcon && icon != null) {
            ImageView image = new ImageView(context);
            if (tintIcon) {
                icon = icon.mutate();
                icon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            }
            image.setImageDrawable(icon);
            int size = Math.round(24 * density);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(padding);
            layout.addView(image, params);
        }

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setTypeface(currentTypeface);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        layout.addView(text);

        toast.setView(layout);
        if (!allowQueue) {
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = toast;
        }
        return toast;
    }

    /** Toasty's settings: getInstance() starts from the current ones, apply() makes them current. */
    public static final class Config {
        private Typeface typeface = currentTypeface;
        private int textSize = Toasty.textSize;
        private boolean tintIcon = Toasty.tintIcon;
        private boolean allowQueue = true;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public void apply() {
            currentTypeface = typeface;
            Toasty.textSize = textSize;
            Toasty.tintIcon = tintIcon;
            Toasty.allowQueue = allowQueue;
        }
    }
}
