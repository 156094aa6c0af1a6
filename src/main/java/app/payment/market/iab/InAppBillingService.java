/*
 * Callers in this package pass 3 as apiVersion, "inapp" as type and their own package name. They
 * read the response code and buy intent from getBuyIntent's bundle under IabHelper's keys.
 */
package app.payment.market.iab;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The in-app billing protocol (version 3) a market's billing service answers through the binder
 * it hands out when bound.
 */
public interface InAppBillingService extends IInterface {
    /**
     * The key that asInterface looks the service up under on the binder.
     */
    String DESCRIPTOR = "app.payment.market.iab.InAppBillingService";

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    final class Stub {
        private Stub() {
        }

        /** The service behind a bound binder, or null when the binder speaks no billing. */
        public static InAppBillingService asInterface(IBinder binder) {
            // queryLocalInterface returns only an object registered under DESCRIPTOR in this
            // process. The instanceof test then also turns a null lookup into null.
            IInterface service = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return service instanceof InAppBillingService ? (InAppBillingService) service : null;
        }
    }
}
