/*
 * Groups the views of a detail header around a ConstraintLayout root. There is no inflate or bind,
 * so the caller must find every view and pass it in the constructor's positional order. Only ten
 * of the fourteen arguments are kept: the three TextViews and one of the ConstraintLayouts are not
 * stored.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DetailHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView backdropImage;

    @NonNull
    public final ConstraintLayout topContainer;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ConstraintLayout infoContainer;

    @NonNull
    public final ImageView ratingIcon;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ConstraintLayout actionContainer;

    @NonNull
    public final ImageView shareIcon;

    /**
     * Fields take their arguments by position, not by name. backdropImage gets actionImage,
     * topContainer gets metadataContainer, posterImage gets metadataIcon, and logoImage gets the
     * parameter named posterImage. The ConstraintLayout parameter named backdropImage, along with
     * titleView, watchCounterText and detailText, is not stored.
     */
    public DetailHeaderBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView actionImage, @NonNull ConstraintLayout backdropImage,
            @NonNull ConstraintLayout metadataContainer,  @NonNull ImageView metadataIcon,
            @NonNull TextView titleView,  @NonNull ImageView posterImage,
            @NonNull ConstraintLayout watchContainer, @NonNull ImageView watchIcon, @NonNull TextView
            watchCounterText, @NonNull ImageView playHelpIcon,
            @NonNull ConstraintLayout detailContainer, @NonNull ImageView playButton,
            @NonNull TextView detailText) {
        this.rootLayout = rootLayout;
        this.backdropImage = actionImage;
        this.topContainer = metadataContainer;
        this.posterImage = metadataIcon;
        this.logoImage = posterImage;
        this.infoContainer = watchContainer;
        this.ratingIcon = watchIcon;
        this.playIcon = playHelpIcon;
        this.actionContainer = detailContainer;
        this.shareIcon = playButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
