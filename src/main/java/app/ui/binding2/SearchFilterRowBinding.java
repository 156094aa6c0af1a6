/*
 * View binding for search_filter_row_item that looks each view up by hand and fails fast on the
 * first one missing. Each view is stored under a generic name and under its layout id name, and
 * the two refer to the same object. getRoot() returns the inflated root, which is a separate view
 * from the search_filter_btn container.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class SearchFilterRowBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final ImageView closeIcon;
    public final ImageView filterIcon;
    public final ConstraintLayout root;
    public final TextView text;
    // The same views under the ids of search_filter_row_item, as the chips' holders read them.
    public final ConstraintLayout searchFilterBtn;
    public final ImageView searchFilterBtnCloseIcon;
    public final ImageView searchFilterBtnFilterIcon;
    public final TextView searchFilterBtnText;

    /**
     * root is the inflated top view; container is the search_filter_btn view inside it, aliased as
     * searchFilterBtn.
     */
    public SearchFilterRowBinding(ConstraintLayout root, ConstraintLayout container, ImageView imageView, ImageView imageView2, TextView textView) {
        this.root = root;
        this.container = container;
        this.closeIcon = imageView;
        this.filterIcon = imageView2;
        this.text = textView;
        this.searchFilterBtn = container;
        this.searchFilterBtnCloseIcon = imageView;
        this.searchFilterBtnFilterIcon = imageView2;
        this.searchFilterBtnText = textView;
    }

    public static SearchFilterRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent supplies layout params without attaching; a true flag attaches below and then
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.search_filter_row_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being looked up, so when a lookup fails it names the missing view.
        int i = R.id.search_filter_btn;
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.search_filter_btn);
        // The nested checks stop at the first missing view: button, close icon, filter icon, then
        // text.
        if (constraintLayout != null) {
            i = R.id.search_filter_btn_closeIcon;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.search_filter_btn_closeIcon);
            if (imageView != null) {
                i = R.id.search_filter_btn_filterIcon;
                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.search_filter_btn_filterIcon);
                if (imageView2 != null) {
                    i = R.id.search_filter_btn_text;
                    TextView textView = (TextView) inflate.findViewById(R.id.search_filter_btn_text);
                    if (textView != null) {
                        return new SearchFilterRowBinding((ConstraintLayout) inflate, constraintLayout, imageView, imageView2, textView);
                    }
                }
            }
        }
        // Worked case: if the button and close icon are found but the filter icon is not, i is
        // R.id.search_filter_btn_filterIcon and the message carries that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
