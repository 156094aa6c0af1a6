/*
 * Binds the video_player_layout: a ConstraintLayout root holding a PlayerView, brightness and
 * volume overlays, an error panel, next-episode controls, vote buttons, further buttons and a
 * poster image. bind looks up nineteen children by id and stops at the first one missing, throwing
 * with its resource name, so a binding returned by bind never holds a null child view. The
 * constructor stores eighteen of its twenty arguments and then gives eleven of them a second name.
 */
package app.player.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;
import co.selmeno.progressbtn.ProgressBtnView;

import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ProgressBar brightProgress;

    @NonNull
    public final ConstraintLayout brightView;

    @NonNull
    public final ConstraintLayout errorLayout;

    @NonNull
    public final Button errorBackButton;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final Button errorRetryButton;

    @NonNull
    public final ImageButton nextCloseButton;

    @NonNull
    public final ProgressBtnView nextEpisodeButton;

    @NonNull
    public final Button noCommentButton;

    @NonNull
    public final Button titrationButton;

    @NonNull
    public final ProgressBar volumeProgress;

    @NonNull
    public final ConstraintLayout volumeView;

    @NonNull
    public final ConstraintLayout voteLayout;

    @NonNull
    public final ImageButton dislikeButton;

    @NonNull
    public final ImageButton likeButton;

    @NonNull
    public final ImageView posterImage;

    // The same views under the names the player view and its actions read.
    @NonNull
    public final PlayerView fgPlayerView;
    @NonNull
    public final ImageView poster;
    @NonNull
    public final Button playerTitration;
    @NonNull
    public final ProgressBtnView playerNextEpisode;
    /**
     * speed is the same object as noCommentButton, the view with id player_no_comment.
     */
    @NonNull
    public final Button speed;
    @NonNull
    public final ImageButton dislike;
    @NonNull
    public final ImageButton like;
    /**
     * skip is the same object as nextCloseButton, the view with id player_next_close.
     */
    @NonNull
    public final ImageButton skip;
    @NonNull
    public final ConstraintLayout playerVote;
    @NonNull
    public final ConstraintLayout playerBrightView;
    @NonNull
    public final ConstraintLayout playerVolumeView;

    /**
     * brightProgressIcon and volumeProgressIcon are required by bind but not stored. Every other
     * argument is kept under its parameter's name.
     */
    public VideoPlayerBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull PlayerView playerView, @NonNull ProgressBar brightProgress,
            @NonNull ImageView brightProgressIcon, @NonNull ConstraintLayout brightView,
            @NonNull ConstraintLayout errorLayout, @NonNull Button errorBackButton,
            @NonNull TextView errorTitle, @NonNull Button errorRetryButton,
            @NonNull ImageButton nextCloseButton, @NonNull ProgressBtnView nextEpisodeButton,
            @NonNull Button noCommentButton, @NonNull Button titrationButton,
            @NonNull ProgressBar volumeProgress, @NonNull ImageView volumeProgressIcon,
            @NonNull ConstraintLayout volumeView, @NonNull ConstraintLayout voteLayout,
            @NonNull ImageButton dislikeButton, @NonNull ImageButton likeButton,
            @NonNull ImageView posterImage) {
        this.rootLayout = rootLayout;
        this.playerView = playerView;
        this.brightProgress = brightProgress;
        this.brightView = brightView;
        this.errorLayout = errorLayout;
        this.errorBackButton = errorBackButton;
        this.errorTitle = errorTitle;
        this.errorRetryButton = errorRetryButton;
        this.nextCloseButton = nextCloseButton;
        this.nextEpisodeButton = nextEpisodeButton;
        this.noCommentButton = noCommentButton;
        this.titrationButton = titrationButton;
        this.volumeProgress = volumeProgress;
        this.volumeView = volumeView;
        this.voteLayout = voteLayout;
        this.dislikeButton = dislikeButton;
        this.likeButton = likeButton;
        this.posterImage = posterImage;
        // The aliases are copied from the fields just set, so this block must stay after them.
        // Moved above, it would not compile, because a final field cannot be read before it is
        // assigned.
        this.fgPlayerView = this.playerView;
        this.poster = this.posterImage;
        this.playerTitration = this.titrationButton;
        this.playerNextEpisode = this.nextEpisodeButton;
        this.speed = this.noCommentButton;
        this.dislike = this.dislikeButton;
        this.like = this.likeButton;
        this.skip = this.nextCloseButton;
        this.playerVote = this.voteLayout;
        this.playerBrightView = this.brightView;
        this.playerVolumeView = this.volumeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root gets layout params from it. Attaching is left to the
        // next step, and when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.video_player_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so that a missing view can be reported below.
        int id;
        // The labeled block gives every failed lookup one exit. break skips the return and reaches
        // the error path below, with id still holding the id that was not found.
        missingId: {
            // Lookups run in a fixed order, so when several views are missing, only the first in
            // this sequence is reported.
            id = R.id.fg_player_view;
            // findViewById is generic, so each local's declared type adds a cast. An id bound to a
            // view of another class throws ClassCastException here rather than the missing-view
            // error.
            PlayerView playerView = rootView.findViewById(id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.player_bright_progress;
            ProgressBar brightProgress = rootView.findViewById(id);
            if (brightProgress == null) {
                break missingId;
            }

            id = R.id.player_bright_progress_icon;
            // The icons are checked like the other views even though the constructor discards
            // them, so a layout without them fails here.
            ImageView brightProgressIcon = rootView.findViewById(id);
            if (brightProgressIcon == null) {
                break missingId;
            }

            id = R.id.player_bright_view;
            ConstraintLayout brightView = rootView.findViewById(id);
            if (brightView == null) {
                break missingId;
            }

            id = R.id.player_error;
            ConstraintLayout errorLayout = rootView.findViewById(id);
            if (errorLayout == null) {
                break missingId;
            }

            id = R.id.player_error_back;
            Button errorBackButton = rootView.findViewById(id);
            if (errorBackButton == null) {
                break missingId;
            }

            id = R.id.player_error_title;
            TextView errorTitle = rootView.findViewById(id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.player_error_try_again;
            Button errorRetryButton = rootView.findViewById(id);
            if (errorRetryButton == null) {
                break missingId;
            }

            id = R.id.player_next_close;
            ImageButton nextCloseButton = rootView.findViewById(id);
            if (nextCloseButton == null) {
                break missingId;
            }

            id = R.id.player_next_episode;
            ProgressBtnView nextEpisodeButton = rootView.findViewById(id);
            if (nextEpisodeButton == null) {
                break missingId;
            }

            id = R.id.player_no_comment;
            Button noCommentButton = rootView.findViewById(id);
            if (noCommentButton == null) {
                break missingId;
            }

            id = R.id.player_titration;
            Button titrationButton = rootView.findViewById(id);
            if (titrationButton == null) {
                break missingId;
            }

            id = R.id.player_volume_progress;
            ProgressBar volumeProgress = rootView.findViewById(id);
            if (volumeProgress == null) {
                break missingId;
            }

            id = R.id.player_volume_progress_icon;
            // As with the brightness icon, a missing volume icon stops the binding even though it
            // is not stored.
            ImageView volumeProgressIcon = rootView.findViewById(id);
            if (volumeProgressIcon == null) {
                break missingId;
            }

            id = R.id.player_volume_view;
            ConstraintLayout volumeView = rootView.findViewById(id);
            if (volumeView == null) {
                break missingId;
            }

            id = R.id.player_vote;
            ConstraintLayout voteLayout = rootView.findViewById(id);
            if (voteLayout == null) {
                break missingId;
            }

            id = R.id.player_vote_dislike;
            ImageButton dislikeButton = rootView.findViewById(id);
            if (dislikeButton == null) {
                break missingId;
            }

            id = R.id.player_vote_like;
            ImageButton likeButton = rootView.findViewById(id);
            if (likeButton == null) {
                break missingId;
            }

            id = R.id.poster;
            ImageView posterImage = rootView.findViewById(id);
            if (posterImage == null) {
                break missingId;
            }

            // This line is reached only when all nineteen lookups succeeded. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new VideoPlayerBinding((ConstraintLayout) rootView, playerView, brightProgress,
                    brightProgressIcon, brightView, errorLayout, errorBackButton, errorTitle,
                    errorRetryButton, nextCloseButton, nextEpisodeButton, noCommentButton,
                    titrationButton, volumeProgress, volumeProgressIcon, volumeView, voteLayout,
                    dislikeButton, likeButton, posterImage);
        }
        // For example, if player_vote_like is absent, the block exits with id =
        // R.id.player_vote_like, and getResourceName returns its full name in the form
        // package:id/player_vote_like. An id unknown to the resources throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception propagates to bind's caller, including callers of inflate, since inflate
        // returns bind's result directly.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
