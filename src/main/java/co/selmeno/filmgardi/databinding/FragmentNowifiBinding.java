/*
 * Wraps an inflated fragment_nowifi view: bind looks up btnClose once under the given root and
 * keeps both views, so callers read fields instead of repeating the lookup.
 */
package co.selmeno.filmgardi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * Binding of fragment_nowifi: the root and its close button.
 */
public final class FragmentNowifiBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View btnClose;

    private FragmentNowifiBinding(@NonNull View rootView, @NonNull View btnClose) {
        this.rootView = rootView;
        this.btnClose = btnClose;
    }

    @NonNull
    public static FragmentNowifiBinding bind(@NonNull View rootView) {
        // The root must hold a view with id btnClose, because findViewById searches the root and
        // its descendants and yields null when none matches.
        return new FragmentNowifiBinding(rootView, rootView.findViewById(R.id.btnClose));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
