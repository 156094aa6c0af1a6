// Stand-in for the Myket market app's in-app billing service (the market app is not here). It
// answers unpaid: billing is supported, but a purchase is refused as cancelled by the user and
// nothing is owned to consume. Only a test's own call to setPaid(true) makes it hand out a buy
// screen; the purchase it then reports still has to pass the app's signature check.
package ir.mservices.market;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import app.payment.market.iab.InAppBillingService;

public class BillingService extends Service {
    private static boolean paid;

    /** For tests only: whether the market lets a purchase go ahead. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Api();
    }

    private final class Api extends Binder implements InAppBillingService {
        Api() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return 0;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", paid ? 0 : 1);
            if (paid) {
                // Unlike the market's, this buy intent only opens the app's own package with
                // ACTION_VIEW, so no payment screen is shown.
                Intent buy = new Intent(Intent.ACTION_VIEW).setPackage(getPackageName());
                answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(BillingService.this, 0, buy, PendingIntent.FLAG_IMMUTABLE));
            }
            return answer;
        }

        @Override
        public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
            return paid ? 0 : 8;
        }
    }
}
