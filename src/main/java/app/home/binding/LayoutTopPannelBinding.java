/*
 * Binds the home page's top panel. inflate creates layout_top_pannel and hands its root to bind.
 * bind finds the two background views, the logo, the film, series and kids layouts and their
 * select bars by id, and keeps them in final fields. The root is kept private and reached through
 * getRoot, so callers attach or measure the whole panel through the ViewBinding interface.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * Binding of layout_top_pannel: the two backgrounds, the logo and the film, series and kids
 * buttons with their select bars.
 */
public final class LayoutTopPannelBinding implements ViewBinding {
    /**
     * Typed as FrameLayout because bind casts the inflated root to that class.
     */
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View gradientBackground;
    @NonNull
    public final View blackBackground;
    @NonNull
    public final ImageView panelLogoImage;
    @NonNull
    public final LinearLayout filmLayout;
    @NonNull
    public final LinearLayout seriesLayout;
    @NonNull
    public final LinearLayout kidsLayout;
    @NonNull
    public final View filmSelectBar;
    @NonNull
    public final View seriesSelectBar;
    @NonNull
    public final View kidsSelectBar;

    private LayoutTopPannelBinding(@NonNull FrameLayout rootView, @NonNull View gradientBackground,
            @NonNull View blackBackground, @NonNull ImageView panelLogoImage,
            @NonNull LinearLayout filmLayout, @NonNull LinearLayout seriesLayout,
            @NonNull LinearLayout kidsLayout, @NonNull View filmSelectBar,
            @NonNull View seriesSelectBar, @NonNull View kidsSelectBar) {
        this.rootView = rootView;
        this.gradientBackground = gradientBackground;
        this.blackBackground = blackBackground;
        this.panelLogoImage = panelLogoImage;
        this.filmLayout = filmLayout;
        this.seriesLayout = seriesLayout;
        this.kidsLayout = kidsLayout;
        this.filmSelectBar = filmSelectBar;
        this.seriesSelectBar = seriesSelectBar;
        this.kidsSelectBar = kidsSelectBar;
    }

    @NonNull
    public static LayoutTopPannelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attach set to false, inflate returns the panel's own root instead of the parent;
        // bind needs that root for its cast and lookups, and attaching happens afterwards only
        // when asked.
        View root = inflater.inflate(R.layout.layout_top_pannel, parent, false);
        // parent is dereferenced only here, and it must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutTopPannelBinding bind(@NonNull View root) {
        // bind also accepts a panel inflated elsewhere, as long as its root is a FrameLayout; each
        // child is looked up under that root by its id.
        return new LayoutTopPannelBinding((FrameLayout) root, root.findViewById(R.id.gradientBackground),
                root.findViewById(R.id.blackBackground), root.findViewById(R.id.panelLogoImage),
                root.findViewById(R.id.filmLayout), root.findViewById(R.id.seriesLayout),
                root.findViewById(R.id.kidsLayout), root.findViewById(R.id.filmSelectBar),
                root.findViewById(R.id.seriesSelectBar), root.findViewById(R.id.kidsSelectBar));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
