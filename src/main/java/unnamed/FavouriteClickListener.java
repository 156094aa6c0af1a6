/*
 * Handles two navigation clicks for a FavouriteFragment held as owner, both through
 * AppExtensionsKt helpers: kind 0 navigates from the FavouriteFragment destination along the
 * action to the favourite tutorial, passing null as the last argument, and kind 1 navigates up
 * from the fragment.
 */
package unnamed;

import android.view.View;

import app.core.coroutines.AppExtensionsKt;
import co.selmeno.filmgardi.R;
import co.selmeno.profile.presentation.fragments.favourite.FavouriteFragment;

public final class FavouriteClickListener implements View.OnClickListener {
    /** Selects which click action this listener runs. */
    public final int kind;
    public final Object owner;

    public FavouriteClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FavouriteFragment fragment = (FavouriteFragment) this.owner;
                AppExtensionsKt.navigate(fragment, R.id.FavouriteFragment, R.id.action_favouriteFragment_to_favouriteTutorialFragment, null);
                return;
            case 1:
                AppExtensionsKt.navigateUp((FavouriteFragment) this.owner);
                return;
            default:
                throw null;
        }
    }
}
