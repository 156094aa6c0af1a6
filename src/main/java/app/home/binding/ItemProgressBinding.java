package app.home.binding;

import android.view.View;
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
     * contentLayout takes imageTextTitleLayout and labelText takes titleText. iconImage takes
     * leftImage and arrowImage takes rightImage. valueText takes statusText and badgeImage takes
     * statusImageView. statusImage and statusImage2 are accepted but not kept, so the two similar
     * image arguments must not be swapped.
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
}
