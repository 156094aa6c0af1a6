/*
 * Keeps billing state in public fields shared with BillingServiceConnection, which sets service
 * and setupDone, and with ConsumeRunnable, which reads disposed and calls consume. Only one
 * asynchronous operation may run at a time. launchPurchaseFlow takes the slot and holds it until
 * handleActivityResult or a failure frees it, and ConsumeRunnable frees the slot after consuming.
 * Codes from the market and codes from the helper both travel in IabResult, and
 * responseDescription turns either kind into text.
 */
package app.payment.market.iab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;

import org.json.JSONException;

import java.util.List;

import app.homepage.HomePageUtilsKt;

/**
 * Talks in-app billing (version 3) with a market's billing service: the caller binds the service
 * with a BillingServiceConnection, then buys an item with launchPurchaseFlow, passes the market's
 * answer to handleActivityResult and consumes the purchase. A purchase counts only when its
 * signature verifies against the app's public key.
 */
public class IabHelper {
    /**
     * Codes 0 and up are the market's own; codes from -1001 down are raised by this helper.
     * responseDescription names both kinds.
     */
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;
    public static final int IABHELPER_VERIFICATION_FAILED = -1003;
    public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    public static final int IABHELPER_USER_CANCELLED = -1005;
    public static final int IABHELPER_UNKNOWN_PURCHASE_RESPONSE = -1006;
    public static final int IABHELPER_UNKNOWN_ERROR = -1008;

    public static final String ITEM_TYPE_INAPP = "inapp";
    public static final String RESPONSE_CODE = "RESPONSE_CODE";
    public static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    public static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    public static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";

    public interface OnSetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    public boolean setupDone;
    public boolean disposed;
    public Context context;
    public ServiceConnection serviceConnection;
    public InAppBillingService service;
    public OnPurchaseFinishedListener purchaseListener;

    /**
     * Passed, together with the raw purchase JSON and its signature, to verifyPurchase in
     * handleActivityResult.
     */
    private final String signatureBase64;
    /**
     * The request code of the purchase in flight; handleActivityResult passes over any other. It
     * stays 0 until the first accepted getBuyIntent, so before then a result with request code 0
     * is taken as a purchase answer.
     */
    private int requestCode;
    /**
     * Guarded by the synchronized start and end methods, so a worker thread ending an operation
     * and the main thread starting one see the same state.
     */
    private boolean asyncInProgress;
    private String asyncOperation = "";

    public IabHelper(Context context, String base64PublicKey) {
        // Keeps the application context rather than the caller's, so the helper does not hold on
        // to an activity.
        this.context = context.getApplicationContext();
        this.signatureBase64 = base64PublicKey;
    }

    public void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    /**
     * Throws instead of queueing. For example, a second launchPurchaseFlow while the first still
     * awaits its activity result fails, and the message names the first operation.
     */
    public synchronized void startAsyncOperation(String operation) {
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    /**
     * Clears the slot whatever operation holds it; calling it twice has no further effect.
     */
    public synchronized void endAsyncOperation() {
        asyncOperation = "";
        asyncInProgress = false;
    }

    /**
     * Asks the market for the buy screen of sku and opens it; the answer comes back to the
     * activity under requestCode and must be handed to handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnPurchaseFinishedListener listener) {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        // The checks above throw IllegalStateException to the caller rather than reaching the
        // listener. From here on, every failure frees the slot before reporting, and success
        // leaves it held until handleActivityResult.
        startAsyncOperation("launchPurchaseFlow");
        try {
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), sku, ITEM_TYPE_INAPP, "");
            // Bundle.getInt gives 0 for a missing key, so an answer without RESPONSE_CODE counts
            // as OK.
            int response = buyIntentBundle.getInt(RESPONSE_CODE);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                endAsyncOperation();
                listener.onPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                return;
            }
            // A missing buy intent makes the next lines throw NullPointerException, which the
            // RuntimeException catch turns into IABHELPER_SEND_INTENT_FAILED.
            PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
            // Stored only once the market has accepted, so a refused request leaves the previous
            // code and listener in place.
            this.requestCode = requestCode;
            this.purchaseListener = listener;
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | RemoteException | RuntimeException e) {
            endAsyncOperation();
            listener.onPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
        }
    }

    /**
     * Reads the market's answer to a purchase. Returns false when requestCode is not the
     * purchase's; otherwise reports the purchase, verified against the public key, to the
     * purchase listener.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Compared before the disposed and setup checks, so results meant for other requests are
        // passed over even on a disposed helper.
        if (requestCode != this.requestCode) return false;
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // Freed before any listener call, so the listener can launch the next purchase.
        // purchaseListener itself is not cleared here.
        endAsyncOperation();
        OnPurchaseFinishedListener listener = purchaseListener;
        if (listener == null) return true;
        if (data == null) {
            listener.onPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in IAB result"), null);
            return true;
        }
        // A missing RESPONSE_CODE extra defaults to OK, so resultCode and the two data extras
        // alone decide the branch.
        int responseCode = data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
        String purchaseData = data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA);
        String dataSignature = data.getStringExtra(RESPONSE_INAPP_SIGNATURE);
        // Worked cases: RESULT_OK with code 7 reports 7 and no purchase. RESULT_CANCELED reports
        // -1005 whatever the code. Any other result code reports -1006.
        if (resultCode == Activity.RESULT_OK && responseCode == BILLING_RESPONSE_RESULT_OK) {
            if (purchaseData == null || dataSignature == null) {
                listener.onPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_ERROR, "IAB returned null purchaseData or dataSignature"), null);
                return true;
            }
            Purchase purchase;
            try {
                purchase = new Purchase(purchaseData, dataSignature);
            } catch (JSONException e) {
                listener.onPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
                return true;
            }
            // Verification runs on the raw JSON string, not on the parsed fields. On failure the
            // parsed purchase is still passed on with -1003, so listeners must check the code
            // before using it.
            if (!HomePageUtilsKt.verifyPurchase(signatureBase64, purchaseData, dataSignature)) {
                listener.onPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed for sku " + purchase.sku), purchase);
                return true;
            }
            listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
        } else if (resultCode == Activity.RESULT_OK) {
            listener.onPurchaseFinished(new IabResult(responseCode, "Problem purchashing item."), null);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "User canceled."), null);
        } else {
            listener.onPurchaseFinished(new IabResult(IABHELPER_UNKNOWN_PURCHASE_RESPONSE, "Unknown purchase response."), null);
        }
        return true;
    }

    /** Uses the purchase up, so the same item can be bought again. */
    public IabResult consume(Purchase purchase) {
        // The disposed and setup checks sit inside the try, so their IllegalStateException comes
        // back as an IABHELPER_REMOTE_EXCEPTION result instead of being thrown. This keeps
        // ConsumeRunnable's loop collecting one result per purchase.
        try {
            checkNotDisposed();
            checkSetupDone("consume");
            int response = service.consumePurchase(3, context.getPackageName(), purchase.token);
            // For example, response 8 for sku x becomes "Error consuming sku x (response: 8:Item
            // not owned)" once IabResult appends the description.
            return new IabResult(response, response == BILLING_RESPONSE_RESULT_OK ? "Successful consume of sku " + purchase.sku : "Error consuming sku " + purchase.sku);
        } catch (RemoteException | RuntimeException e) {
            return new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while consuming. PurchaseInfo: " + purchase.originalJson);
        }
    }

    /**
     * The tables are indexed by code: market code 7 gives "7:Item Already Owned", and helper code
     * -1003 gives index 3, "-1003:Purchase signature verification failed". Codes past either
     * table, such as 9 or -1010, become "9:Unknown" or "-1010:Unknown IAB Helper Error". Codes
     * from -999 to -1 fall to the market branch as unknown.
     */
    public static String responseDescription(int code) {
        String[] market = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helper = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error").split("/");
        if (code <= -1000) {
            int index = -1000 - code;
            return index >= 0 && index < helper.length ? helper[index] : code + ":Unknown IAB Helper Error";
        }
        return code >= 0 && code < market.length ? market[code] : code + ":Unknown";
    }
}
