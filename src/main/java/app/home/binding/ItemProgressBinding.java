/*
 * Binds the item_continue_watching_product row: a ConstraintLayout root, an inner title layout, an
 * AppCompatTextView label, two side images, a ProgressBar, a status TextView and a status image.
 * inflate builds the row detached, attaches it when asked, and hands it to bind. bind finds the
 * views by id and passes them to the constructor by position. Two image parameters are accepted
 * but not stored, and bind passes null for both.
 */
package app.home.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import co.selmeno.filmgardi.R;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView badgeImage;

    /**
     * Arguments map by position: titleText to labelText, leftImage to iconImage, rightImage to
     * arrowImage, statusText to valueText and statusImageView to badgeImage. statusImage and
     * statusImage2 are dropped.
     */
    public ItemProgressBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout
            imageTextTitleLayout, @NonNull AppCompatTextView titleText,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage,
            @NonNull ImageView statusImage, @NonNull ProgressBar progressBar,
            @NonNull TextView statusText,
            @NonNull ImageView statusImageView,  @NonNull AppCompatImageView statusImage2) {
        this.rootLayout = rootLayout;
        this.contentLayout = imageTextTitleLayout;
        this.labelText = titleText;
        this.iconImage = leftImage;
        this.arrowImage = rightImage;
        this.progressBar = progressBar;
        this.valueText = statusText;
        this.badgeImage = statusImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is added to parent only when attachToParent is true, so parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.item_continue_watching_product, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemProgressBinding bind(@NonNull View root) {
        // The view with id titleText must be an AppCompatTextView, since the generic findViewById
        // result is cast to the parameter type, and any other class throws ClassCastException. The
        // nulls fill the sixth and tenth positions, the two that are dropped.
        return new ItemProgressBinding((ConstraintLayout) root, root.findViewById(R.id.imageTextTitleLayout), root.findViewById(R.id.titleText), root.findViewById(R.id.leftImage), root.findViewById(R.id.rightImage), null, root.findViewById(R.id.progressBar), root.findViewById(R.id.statusText), root.findViewById(R.id.statusImageView), null);
    }
}
