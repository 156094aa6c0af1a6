/*
 * Routes a click on a ProductFragment owner to handleClickController with a ProductAction. Kinds 0
 * and 1 always send SATISFACTION and DOWNLOAD, kinds 2 to 4 send the action held in payload, and
 * kind 5 first tracks an AdTrace event and then sends the payload action.
 */
package unnamed;

import android.view.View;

import app.product.action.ProductAction;
import app.product.controller.ProductControllerKt;
import co.selmeno.product.presentation.ProductFragment;

import io.adtrace.sdk.AdTrace;
import io.adtrace.sdk.AdTraceEvent;

public final class ProductActionClickListener implements View.OnClickListener {
    /** Selects which product action this listener runs. */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object token;

    public ProductActionClickListener(int kind, Object owner, Object payload, Object token) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.token = token;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProductControllerKt.handleClickController((ProductFragment) this.owner, ProductAction.SATISFACTION);
                return;
            case 1:
                ProductControllerKt.handleClickController((ProductFragment) this.owner, ProductAction.DOWNLOAD);
                return;
            case 2:
                // For kinds 2 to 5 payload must be a ProductAction or this cast throws; kinds 0
                // and 1 never read it.
                ProductControllerKt.handleClickController((ProductFragment) this.owner, (ProductAction) this.payload);
                return;
            case 3:
                ProductControllerKt.handleClickController((ProductFragment) this.owner, (ProductAction) this.payload);
                return;
            case 4:
                ProductControllerKt.handleClickController((ProductFragment) this.owner, (ProductAction) this.payload);
                return;
            case 5:
                String eventToken = "ADTRACE_EVENT_TOKEN";
                // The event is tracked before the controller runs, so it is recorded even if
                // handling the action then throws.
                AdTrace.trackEvent(new AdTraceEvent(eventToken));
                ProductControllerKt.handleClickController((ProductFragment) this.owner, (ProductAction) this.payload);
                return;
            default:
                throw null;
        }
    }
}
