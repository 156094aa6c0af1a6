/*
 * Handles clicks for a ContinueWatchFragment held in target. Mode 0 navigates from the
 * ContinueWatchFragment destination through the tutorial action, with no argument bundle. Mode 1
 * navigates up. Any other mode throws a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.core.coroutines.AppExtensionsKt;
import co.selmeno.filmgardi.R;
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchFragment;

public final class ContinueWatchClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ContinueWatchFragment this_run = (ContinueWatchFragment) this.target;
                AppExtensionsKt.navigate(this_run, R.id.ContinueWatchFragment, R.id.action_continueWatchFragment_to_continueWatchTutorialFragment, null);
                return;
            case 1:
                AppExtensionsKt.navigateUp((ContinueWatchFragment) this.target);
                return;
            default:
                throw null;
        }
    }

    public ContinueWatchClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
