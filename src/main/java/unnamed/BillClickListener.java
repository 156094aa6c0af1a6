/*
 * Handles clicks for a BillFragment held in target, in one of two modes. Mode 0 pops the back
 * stack to the destination of the previous back-stack entry. Mode 1 shares a formatted
 * tracking-code text with another app. The third constructor argument, extra, is stored but never
 * read by onClick, and token is used only by mode 1.
 */
package unnamed;

import android.view.View;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.core.coroutines.AppExtensionsKt;
import co.selmeno.filmgardi.R;
import co.selmeno.profile.presentation.fragments.bill.BillFragment;

public final class BillClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target, extra, token;

    @Override
    public final void onClick(View v) {
        // A mode other than 0 or 1 ends in throw null, a NullPointerException.
        switch (this.mode) {
            case 0:
                // If there is no entry, or it has no destination, the click does nothing.
                // Otherwise it pops back to that destination's id with true as the last argument.
                NavBackStackEntry f = NavHostFragment.findNavController((BillFragment) this.target).getPreviousBackStackEntry();
                if (f != null) {
                    BillFragment this_run = (BillFragment) this.target;
                    NavDestination navDestination = f.getDestination();
                    if (navDestination != null) {
                        AppExtensionsKt.popBackStack(this_run, navDestination.getId(), true);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                BillFragment this_run2 = (BillFragment) this.target;
                // token fills the placeholder of the bill_share_tracking_code string resource. It
                // must be a String, or the cast fails here before anything is shared.
                String shareText = this_run2.getString(R.string.bill_share_tracking_code, (java.lang.String)this.token);
                AppExtensionsKt.shareWithExternalApplication(this_run2, shareText);
                return;
            default:
                throw null;
        }
    }

    public BillClickListener(int i, Object obj, Object obj2, Object obj3) {
        this.mode = i;
        this.target = obj;
        this.extra = obj2;
        this.token = obj3;
    }
}
