package app.home.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import com.zhpan.indicator.IndicatorView;

/**
 * Pairs the banner ViewPager with its page indicator under a RelativeLayout root. All three views
 * are stored exactly as passed.
 */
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
}
