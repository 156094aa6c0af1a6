/*
 * Handles clicks for a ProductFragment. Mode 0 navigates up. Mode 1 shares the current product's
 * title and address with another app. Other modes throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.core.coroutines.AppExtensionsKt;
import co.selmeno.filmgardi.R;
import co.selmeno.models.product.Product;
import co.selmeno.product.presentation.ProductFragment;
import co.selmeno.product.presentation.state.ProductViewState;

public final class ProductClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                AppExtensionsKt.navigateUp((ProductFragment) this.target);
                return;
            case 1:
                // The product comes from the current value of the view model's product state. That
                // value is cast and dereferenced directly, so the state must already hold one. A
                // null product makes the click do nothing.
                Product product = ((ProductViewState) ((ProductFragment) this.target).getViewModel().getProductState().getValue()).getProduct();
                if (product != null) {
                    ProductFragment this_run = (ProductFragment) this.target;
                    // The address is a fixed prefix with the alias appended directly. Both the
                    // title and the address fill the product_share_address string resource.
                    String productAddress = "https://video-service.example/p" + product.getAlias();
                    String shareText = this_run.getString(R.string.product_share_address, product.getTitle(), productAddress);
                    AppExtensionsKt.shareWithExternalApplication(this_run, shareText);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public ProductClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
