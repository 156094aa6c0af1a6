/*
 * Binds a player controller layout whose root is a ConstraintLayout. It covers the views with exo_
 * ids (time labels, play and pause buttons, time bar, subtitles) and the playerController_
 * buttons, labels and panels. bind looks up every expected view in a fixed order, then either
 * builds the binding or throws with the id of the first absent view, so a built binding never
 * holds a null view. The constructor stores the views as fields and then fills a second set of
 * alias fields that point at the same objects.
 */
package app.player.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class PlayerControllerBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. bind casts the view it is given to this type.
     */
    public final ConstraintLayout rootView;
    /**
     * Fields named after the exo_ ids: the duration and position labels, the pause and play
     * buttons, the DefaultTimeBar and the SubtitleView.
     */
    public final TextView exoDuration;
    public final ImageButton exoPause;
    public final ImageButton exoPlay;
    public final TextView exoPosition;
    public final DefaultTimeBar exoProgress;
    public final SubtitleView exoSubtitles;
    /**
     * Fields named after the playerController_ ids. The Buttons are audio, episode, next, quality,
     * speed and subtitle. The ImageButtons are back, forward, resize, rewind and unlock. The
     * TextViews are ip, serial and title, and the ConstraintLayout panels are center, footer,
     * loading and lock.
     */
    public final Button playerControllerAudio;
    public final ImageButton playerControllerBack;
    public final ConstraintLayout playerControllerCenter;
    public final Button playerControllerEpisode;
    public final ConstraintLayout playerControllerFooter;
    public final ImageButton playerControllerForward;
    public final TextView playerControllerIp;
    public final ConstraintLayout playerControllerLoading;
    public final ConstraintLayout playerControllerLock;
    public final Button playerControllerNext;
    public final Button playerControllerQuality;
    public final ImageButton playerControllerResize;
    public final ImageButton playerControllerRewind;
    public final TextView playerControllerSerial;
    public final Button playerControllerSpeed;
    public final Button playerControllerSubtitle;
    public final TextView playerControllerTitle;
    public final ImageButton playerControllerUnlock;
    // The same views under the names the player view and its actions read.
    public final ImageButton title;
    /**
     * Every field from here down is a second reference to a field above. The loading panel,
     * resize, serial and unlock views have no alias and are reached only by their long names.
     */
    public final ImageButton pause;
    public final SubtitleView subtitles;
    public final DefaultTimeBar seekBar;
    public final TextView positionView;
    public final TextView durationView;
    public final ConstraintLayout centerLayout;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout lockLayout;
    public final TextView titleView;
    public final ImageButton backButton;
    public final TextView ipView;
    public final ImageButton rewindButton;
    public final ImageButton forwardButton;
    public final Button qualityButton;
    public final Button audioButton;
    public final Button nextButton;
    public final Button episodeButton;
    public final Button subtitleButton;
    public final Button speedButton;

    /**
     * Several parameters share names with alias fields (audioButton, backButton, centerLayout,
     * episodeButton, footerLayout, forwardButton, rewindButton, nextButton, qualityButton,
     * speedButton, subtitleButton), so inside this body those plain names mean the parameters. The
     * constructor does no null checks of its own; bind passes only views it has confirmed exist.
     */
    public PlayerControllerBinding(ConstraintLayout constraintLayout, AspectRatioFrameLayout aspectRatioFrameLayout, TextView durationText, ImageButton pauseButton, ImageButton playButton, TextView positionText, DefaultTimeBar defaultTimeBar, SubtitleView subtitleView, Button audioButton, ImageButton backButton, ConstraintLayout centerLayout, Button episodeButton, ConstraintLayout footerLayout, ImageButton forwardButton, Guideline forwardGuideline, TextView ipText, ConstraintLayout loadingLayout, ConstraintLayout lockLayout, ImageView lockIcon, TextView lockText, Button nextButton, Button qualityButton, ImageButton resizeButton, ImageButton rewindButton, Guideline rewindGuideline, TextView serialText, Button speedButton, Button subtitleButton, TextView titleText, ImageButton unlockButton) {
        // Each argument is stored in its matching long-named field. The root becomes rootView.
        this.rootView = constraintLayout;
        this.exoDuration = durationText;
        this.exoPause = pauseButton;
        this.exoPlay = playButton;
        this.exoPosition = positionText;
        this.exoProgress = defaultTimeBar;
        this.exoSubtitles = subtitleView;
        this.playerControllerAudio = audioButton;
        this.playerControllerBack = backButton;
        this.playerControllerCenter = centerLayout;
        this.playerControllerEpisode = episodeButton;
        this.playerControllerFooter = footerLayout;
        this.playerControllerForward = forwardButton;
        this.playerControllerIp = ipText;
        this.playerControllerLoading = loadingLayout;
        this.playerControllerLock = lockLayout;
        this.playerControllerNext = nextButton;
        this.playerControllerQuality = qualityButton;
        this.playerControllerResize = resizeButton;
        this.playerControllerRewind = rewindButton;
        this.playerControllerSerial = serialText;
        this.playerControllerSpeed = speedButton;
        this.playerControllerSubtitle = subtitleButton;
        this.playerControllerTitle = titleText;
        this.playerControllerUnlock = unlockButton;
        // The right-hand names in this block are fields such as exoPlay, not parameters, so these
        // lines must stay below the assignments that fill them. title receives the play button and
        // pause receives the pause button.
        this.title = exoPlay;
        this.pause = exoPause;
        this.subtitles = exoSubtitles;
        this.seekBar = exoProgress;
        this.positionView = exoPosition;
        this.durationView = exoDuration;
        this.centerLayout = playerControllerCenter;
        this.footerLayout = playerControllerFooter;
        this.lockLayout = playerControllerLock;
        this.titleView = playerControllerTitle;
        this.backButton = playerControllerBack;
        this.ipView = playerControllerIp;
        this.rewindButton = playerControllerRewind;
        this.forwardButton = playerControllerForward;
        this.qualityButton = playerControllerQuality;
        this.audioButton = playerControllerAudio;
        this.nextButton = playerControllerNext;
        this.episodeButton = playerControllerEpisode;
        this.subtitleButton = playerControllerSubtitle;
        this.speedButton = playerControllerSpeed;
    }

    /**
     * Looks up each view in the fixed order below, with one nested null check per view. The first
     * lookup that returns null drops out of the nest to the single throw at the end, and a binding
     * is returned only when all lookups succeed. The passed view must be the layout root and a
     * ConstraintLayout.
     */
    public static PlayerControllerBinding bind(View view) {
        // i is set to each id just before its findViewById, so after a failed lookup it still
        // holds that id for the error message.
        int i = R.id.exo_content_frame;
        // The AspectRatioFrameLayout is required too. A layout without exo_content_frame fails
        // here, before any other view is checked.
        AspectRatioFrameLayout aspectRatioFrameLayout = (AspectRatioFrameLayout) view.findViewById(R.id.exo_content_frame);
        if (aspectRatioFrameLayout != null) {
            // For example, if exo_content_frame is found but exo_duration is not, i is
            // R.id.exo_duration when control reaches the throw, and the message ends with
            // id/exo_duration.
            i = R.id.exo_duration;
            TextView durationText = (TextView) view.findViewById(R.id.exo_duration);
            if (durationText != null) {
                i = R.id.exo_pause;
                // A view with the right id but a different class fails at this cast with
                // ClassCastException, not with the NullPointerException at the end.
                ImageButton pauseButton = (ImageButton) view.findViewById(R.id.exo_pause);
                if (pauseButton != null) {
                    i = R.id.exo_play;
                    ImageButton playButton = (ImageButton) view.findViewById(R.id.exo_play);
                    if (playButton != null) {
                        i = R.id.exo_position;
                        TextView positionText = (TextView) view.findViewById(R.id.exo_position);
                        if (positionText != null) {
                            i = R.id.exo_progress;
                            // The view under exo_progress must be a DefaultTimeBar or a subclass
                            // of it.
                            DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view.findViewById(R.id.exo_progress);
                            if (defaultTimeBar != null) {
                                i = R.id.exo_subtitles;
                                // The SubtitleView is required for binding whether or not any
                                // subtitles are shown later.
                                SubtitleView subtitleView = (SubtitleView) view.findViewById(R.id.exo_subtitles);
                                if (subtitleView != null) {
                                    // From here on the ids are the playerController_ ones. Like
                                    // the exo_ ids above, they are looked up in alphabetical order
                                    // of their names, which matches the constructor's parameter
                                    // order.
                                    i = R.id.playerController_audio;
                                    Button audioButton = (Button) view.findViewById(R.id.playerController_audio);
                                    if (audioButton != null) {
                                        i = R.id.playerController_back;
                                        ImageButton backButton = (ImageButton) view.findViewById(R.id.playerController_back);
                                        if (backButton != null) {
                                            i = R.id.playerController_center;
                                            // Center, footer, loading and lock must be
                                            // ConstraintLayouts; any other container class under
                                            // these ids fails the cast.
                                            ConstraintLayout centerLayout = (ConstraintLayout) view.findViewById(R.id.playerController_center);
                                            if (centerLayout != null) {
                                                i = R.id.playerController_episode;
                                                Button episodeButton = (Button) view.findViewById(R.id.playerController_episode);
                                                if (episodeButton != null) {
                                                    i = R.id.playerController_footer;
                                                    ConstraintLayout footerLayout = (ConstraintLayout) view.findViewById(R.id.playerController_footer);
                                                    if (footerLayout != null) {
                                                        i = R.id.playerController_forward;
                                                        ImageButton forwardButton = (ImageButton) view.findViewById(R.id.playerController_forward);
                                                        if (forwardButton != null) {
                                                            i = R.id.playerController_forward_guideLine;
                                                            // Guidelines are required like any other view, so a
                                                            // layout without playerController_forward_guideLine
                                                            // cannot be bound.
                                                            Guideline forwardGuideline = (Guideline) view.findViewById(R.id.playerController_forward_guideLine);
                                                            if (forwardGuideline != null) {
                                                                i = R.id.playerController_ip;
                                                                TextView ipText = (TextView) view.findViewById(R.id.playerController_ip);
                                                                if (ipText != null) {
                                                                    i = R.id.playerController_loading;
                                                                    // The loading panel is kept only as
                                                                    // playerControllerLoading.
                                                                    ConstraintLayout loadingLayout = (ConstraintLayout) view.findViewById(R.id.playerController_loading);
                                                                    if (loadingLayout != null) {
                                                                        i = R.id.playerController_lock;
                                                                        ConstraintLayout lockLayout = (ConstraintLayout) view.findViewById(R.id.playerController_lock);
                                                                        if (lockLayout != null) {
                                                                            i = R.id.playerController_lock_icon;
                                                                            // The lock icon and lock text are checked right
                                                                            // after the lock panel itself; both must be present.
                                                                            ImageView lockIcon = (ImageView) view.findViewById(R.id.playerController_lock_icon);
                                                                            if (lockIcon != null) {
                                                                                i = R.id.playerController_lock_text;
                                                                                TextView lockText = (TextView) view.findViewById(R.id.playerController_lock_text);
                                                                                if (lockText != null) {
                                                                                    i = R.id.playerController_next;
                                                                                    Button nextButton = (Button) view.findViewById(R.id.playerController_next);
                                                                                    if (nextButton != null) {
                                                                                        i = R.id.playerController_quality;
                                                                                        Button qualityButton = (Button) view.findViewById(R.id.playerController_quality);
                                                                                        if (qualityButton != null) {
                                                                                            i = R.id.playerController_resize;
                                                                                            ImageButton resizeButton = (ImageButton) view.findViewById(R.id.playerController_resize);
                                                                                            if (resizeButton != null) {
                                                                                                i = R.id.playerController_rewind;
                                                                                                ImageButton rewindButton = (ImageButton) view.findViewById(R.id.playerController_rewind);
                                                                                                if (rewindButton != null) {
                                                                                                    i = R.id.playerController_rewind_guideLine;
                                                                                                    // The same rule as for the forward guideline applies
                                                                                                    // to playerController_rewind_guideLine.
                                                                                                    Guideline rewindGuideline = (Guideline) view.findViewById(R.id.playerController_rewind_guideLine);
                                                                                                    if (rewindGuideline != null) {
                                                                                                        i = R.id.playerController_serial;
                                                                                                        TextView serialText = (TextView) view.findViewById(R.id.playerController_serial);
                                                                                                        if (serialText != null) {
                                                                                                            i = R.id.playerController_speed;
                                                                                                            Button speedButton = (Button) view.findViewById(R.id.playerController_speed);
                                                                                                            if (speedButton != null) {
                                                                                                                i = R.id.playerController_subtitle;
                                                                                                                Button subtitleButton = (Button) view.findViewById(R.id.playerController_subtitle);
                                                                                                                if (subtitleButton != null) {
                                                                                                                    i = R.id.playerController_title;
                                                                                                                    // This TextView becomes playerControllerTitle and
                                                                                                                    // titleView, not the title alias field.
                                                                                                                    TextView titleText = (TextView) view.findViewById(R.id.playerController_title);
                                                                                                                    if (titleText != null) {
                                                                                                                        i = R.id.playerController_unlock;
                                                                                                                        // This is the last lookup, and control reaches the
                                                                                                                        // return only if it also succeeds.
                                                                                                                        ImageButton unlockButton = (ImageButton) view.findViewById(R.id.playerController_unlock);
                                                                                                                        if (unlockButton != null) {
                                                                                                                            // The arguments follow the lookup order above.
                                                                                                                            // Swapping two arguments of the same type, such as
                                                                                                                            // two Buttons, would still compile but would store
                                                                                                                            // the wrong views.
                                                                                                                            return new PlayerControllerBinding((ConstraintLayout) view, aspectRatioFrameLayout, durationText, pauseButton, playButton, positionText, defaultTimeBar, subtitleView, audioButton, backButton, centerLayout, episodeButton, footerLayout, forwardButton, forwardGuideline, ipText, loadingLayout, lockLayout, lockIcon, lockText, nextButton, qualityButton, resizeButton, rewindButton, rewindGuideline, serialText, speedButton, subtitleButton, titleText, unlockButton);
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on the first missing view. getResourceName turns i into its full name, so
        // the message reads like "Missing required view with ID:
        // package:id/playerController_back".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the ConstraintLayout that bind received, the same object stored as rootView.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
