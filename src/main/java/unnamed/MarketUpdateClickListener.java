/*
 * Handles the two buttons of a VersionDialog held as owner. Kind 0 opens the app's page in the
 * external store matching the market that the dialog's client reports, and when no app can handle
 * the request it logs the failure and, for two of the markets, shows a store-specific error
 * string. Kind 1 reacts to the dialog's versionType.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;

import app.core.coroutines.AppExtensionsKt;
import app.search.filter.StateHelper;
import app.update.model.UpdateType;
import app.view.utils.ViewUtils;
import app.welcome.dialog.VersionDialog;
import co.selmeno.filmgardi.R;
import co.selmeno.welcome.presentation.WelcomeActivity;

public final class MarketUpdateClickListener implements View.OnClickListener {
    /** Selects which click action this listener runs. */
    public final int kind;
    public final Object owner;

    public MarketUpdateClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Assigned only on the failure path, for the markets that have their own error string.
        String message;
        switch (this.kind) {
            case 0:
                VersionDialog it = (VersionDialog) this.owner;
                // Only an ActivityNotFoundException from opening the store is caught below; any
                // other exception goes on to the caller.
                try {
                    // Opens the store page of the market this build was published on.
                    switch (it.client.getMarket()) {
                        case "CAFEBAZAAR": {
                            // This URL is built from the running app's own package name, and
                            // unlike the other branches this one passes a package name as the
                            // third argument.
                            Context requireContext = it.requireContext();
                            String packageName = requireContext.getPackageName();
                            AppExtensionsKt.openExternalApplication(it, StateHelper.buildStoreDetailsUrl("bazaar", packageName), "com.farsitel.bazaar");
                            break;
                        }
                        // This branch and the website branch use fixed URLs that do not depend on
                        // the package name.
                        case "GOOGLEPLAY":
                            AppExtensionsKt.openExternalApplication(it, "https://play.google.com/store/apps/details?id=com.example.streamapp", null);
                            break;
                        case "MYKET": {
                            Context requireContext2 = it.requireContext();
                            String packageName2 = requireContext2.getPackageName();
                            AppExtensionsKt.openExternalApplication(it, StateHelper.buildStoreDetailsUrl("myket", packageName2), null);
                            break;
                        }
                        case "FILMGARDI":
                            AppExtensionsKt.openExternalApplication(it, "https://streamapp.example/app", null);
                            break;
                        // A market name not listed here opens nothing and raises nothing.
                        default:
                            break;
                    }
                } catch (ActivityNotFoundException exception) {
                    exception.printStackTrace();
                    // The market is read again because the try block kept no copy of it.
                    String market2 = it.client.getMarket();
                    // Each hash case still confirms the name with equals before showing a message,
                    // so only the two names checked there can show one; any other market ends
                    // after the stack trace with no message.
                    switch (market2.hashCode()) {
                        case -1298743756:
                            if (market2.equals("CAFEBAZAAR")) {
                                message = it.getString(R.string.error_message_cafebazaar_not_exist_on_your_device);
                                ViewUtils.showErrorMessage(it, message);
                                return;
                            }
                            return;
                        case 73836814:
                            if (market2.equals("MYKET")) {
                                message = it.getString(R.string.error_message_myket_not_exist_on_your_device);
                                ViewUtils.showErrorMessage(it, message);
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            case 1:
                // Finishes the activity and those below it with the same affinity, or runs onBack;
                // any other type does nothing.
                UpdateType versionType = ((VersionDialog) this.owner).versionType;
                if (versionType == UpdateType.FORCE_UPDATE) {
                    // requireActivity is cast to WelcomeActivity, so the dialog must be shown from
                    // that activity or this cast throws.
                    androidx.fragment.app.Fragment fragment = (VersionDialog) this.owner;
                    ((WelcomeActivity) fragment.requireActivity()).finishAffinity();
                    return;
                } else if (versionType != UpdateType.SUGGESTION_UPDATE) {
                    return;
                } else {
                    ((VersionDialog) this.owner).onBack.invoke();
                    return;
                }
            default:
                throw null;
        }
    }
}
