/*
 * Handles clicks for a ProfileFragment. Mode 0 opens the subscription page in a web view with
 * PlanType.SUBSCRIPTION. Mode 1 navigates to the user screen. Other modes throw a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.core.coroutines.AppExtensionsKt;
import app.navigation.plan.PlanType;
import app.di.factory.ProfileViewHelpers;
import co.selmeno.filmgardi.R;
import co.selmeno.profile.presentation.ProfileFragment;

public final class ProfileClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ProfileFragment this_run = (ProfileFragment) this.target;
                String shortCountry = this_run.getClient().getMarket();
                // The market from getClient() is appended unencoded as the last query value. A
                // null market would be appended as the text "null".
                ProfileViewHelpers.goToWebView(this_run, "https://video-service.example/subscription?from_app=true&market=" + shortCountry, PlanType.SUBSCRIPTION);
                return;
            case 1:
                AppExtensionsKt.navigate((ProfileFragment) this.target, R.id.ProfileFragment, R.id.action_profileFragment_to_userFragment, null);
                return;
            default:
                throw null;
        }
    }

    public ProfileClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
