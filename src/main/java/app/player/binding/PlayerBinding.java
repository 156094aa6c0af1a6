/*
 * View binding that holds a root PlayerView and a player view, both supplied by the caller;
 * getRoot returns the root, typed as PlayerView in the field but as View for ViewBinding.
 */
package app.player.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.selmeno.player.PlayerView;

public final class PlayerBinding implements ViewBinding {

    @NonNull
    public final PlayerView rootView;

    @NonNull
    public final PlayerView playerView;

    public PlayerBinding(
        @NonNull PlayerView rootView,
        @NonNull PlayerView playerView
    ) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
