/*
 * Android calls onServiceConnected once the bind succeeds, and the connection writes straight into
 * the helper's public service and setupDone fields, which IabHelper's precondition checks then
 * read. Apart from the disposed case, every path ends in exactly one onSetupFinished call.
 */
package app.payment.market.iab;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * Finishes the helper's setup once the market's billing service is bound: it checks that in-app
 * billing is supported and then reports to the setup listener.
 */
public final class BillingServiceConnection implements ServiceConnection {
    private final IabHelper helper;
    private final IabHelper.OnSetupFinishedListener listener;

    public BillingServiceConnection(IabHelper helper, IabHelper.OnSetupFinishedListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // When the helper was disposed before the bind completed, it gets no service and its
        // listener is never told.
        if (helper.disposed) return;
        helper.service = InAppBillingService.Stub.asInterface(binder);
        if (helper.service == null) {
            listener.onSetupFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null));
            return;
        }
        try {
            // Asks about API version 3 for in-app items. Any code but 0 goes to the listener
            // unchanged and leaves setupDone false.
            int response = helper.service.isBillingSupported(3, helper.context.getPackageName(), IabHelper.ITEM_TYPE_INAPP);
            if (response != IabHelper.BILLING_RESPONSE_RESULT_OK) {
                listener.onSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                return;
            }
            // This is set before the listener runs, so the listener can start a purchase at once
            // without checkSetupDone throwing.
            helper.setupDone = true;
            listener.onSetupFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "Setup successful."));
        } catch (RemoteException e) {
            listener.onSetupFinished(new IabResult(IabHelper.IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing."));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // setupDone stays true here, so later calls reach a null service. consume and
        // launchPurchaseFlow catch the resulting RuntimeException and report it as a failure code.
        helper.service = null;
    }
}
