/*
 * Binds the item_home_slider layout: a RelativeLayout root holding a ViewPager and an
 * IndicatorView. inflate builds the tree detached and hands it to bind, which looks up the two
 * children by id inside that root.
 */
package app.home.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import co.selmeno.filmgardi.R;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.zhpan.indicator.IndicatorView;

public final class BannerPagerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ViewPager bannerPager;

    @NonNull
    public final IndicatorView pageIndicator;

    public BannerPagerBinding(@NonNull RelativeLayout rootLayout, @NonNull ViewPager bannerPager,
            @NonNull IndicatorView pageIndicator) {
        this.rootLayout = rootLayout;
        this.bannerPager = bannerPager;
        this.pageIndicator = pageIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BannerPagerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with attachToParent false and added by hand afterwards. When
        // attachToParent is true, parent must therefore be non-null, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_home_slider, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static BannerPagerBinding bind(@NonNull View root) {
        // The layout root must be a RelativeLayout, or the cast throws ClassCastException.
        return new BannerPagerBinding((RelativeLayout) root, root.findViewById(R.id.bannerPager), root.findViewById(R.id.pageIndicator));
    }
}
