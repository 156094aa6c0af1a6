/*
 * Click listener for a continue-watching row that passes its Filter to the holder's recycler
 * listener. The holder and item are fixed when the listener is built, so a holder that is rebound
 * to another item needs a new listener. mode is stored, but onClick does not read it.
 */
package unnamed;

import android.view.View;

import app.home.items.filter.ContinueWatchingViewHolder;
import co.selmeno.homepage.data.model.response.model.filter.Filter;

/**
 * Hands the continue-watching item to its row listener, which opens its link. The mode only tells
 * the poster (0) from the overlay (1); both open the item.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final int mode;
    public final ContinueWatchingViewHolder holder;
    public final Filter item;

    public FilterClickListener(int mode, ContinueWatchingViewHolder holder, Filter item) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The recycler listener is read at click time, not at construction, so whichever listener
        // the holder has when the click happens is the one called.
        holder.getRecyclerListener().onFilterSelected(item);
    }
}
