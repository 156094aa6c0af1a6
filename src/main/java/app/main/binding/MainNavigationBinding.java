/*
 * Binds the activity_main layout: a RelativeLayout root holding a BottomNavigationView and a
 * FragmentContainerView. inflate creates the tree with no parent and passes it to bind, which
 * looks up the two children by id.
 */
package app.main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import co.selmeno.filmgardi.R;

public final class MainNavigationBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public MainNavigationBinding(@NonNull RelativeLayout rootLayout,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static MainNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout is inflated unattached, and the root gets no layout params
        // from a parent, so the caller must attach getRoot itself.
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    @NonNull
    public static MainNavigationBinding bind(@NonNull View root) {
        // The root must be a RelativeLayout, or the cast throws ClassCastException.
        return new MainNavigationBinding((RelativeLayout) root,
                root.findViewById(R.id.bottomNavigation), root.findViewById(R.id.fragmentContainer));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
