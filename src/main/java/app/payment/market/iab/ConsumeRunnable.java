/*
 * Run on a worker thread, it consumes the purchases one by one through IabHelper.consume. It then
 * frees the helper's async slot and posts its listeners to the handler. Results keep the
 * purchases' order, index for index.
 */
package app.payment.market.iab;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * Consumes purchases off the main thread and reports each result, and then all of them, on the
 * handler's thread.
 */
public final class ConsumeRunnable implements Runnable {
    private final IabHelper helper;
    private final List<Purchase> purchases;
    private final IabHelper.OnConsumeFinishedListener listener;
    private final Handler handler;
    private final IabHelper.OnConsumeMultiFinishedListener multiListener;

    public ConsumeRunnable(IabHelper helper, List<Purchase> purchases, IabHelper.OnConsumeFinishedListener listener,
            Handler handler, IabHelper.OnConsumeMultiFinishedListener multiListener) {
        this.helper = helper;
        this.purchases = purchases;
        this.listener = listener;
        this.handler = handler;
        this.multiListener = multiListener;
    }

    @Override
    public void run() {
        final List<IabResult> results = new ArrayList<>();
        for (Purchase purchase : purchases) {
            results.add(helper.consume(purchase));
        }
        // The slot is freed before the listeners are posted, so a listener can start another async
        // operation on the helper.
        helper.endAsyncOperation();
        if (!helper.disposed && listener != null) {
            // The single listener sees only the first purchase and its result. disposed is read
            // now, not when the posted code runs.
            handler.post(() -> listener.onConsumeFinished(purchases.get(0), results.get(0)));
        }
        if (!helper.disposed && multiListener != null) {
            handler.post(() -> multiListener.onConsumeMultiFinished(purchases, results));
        }
    }
}
