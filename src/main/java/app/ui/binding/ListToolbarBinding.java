/*
 * View binding for the settings screen: bind finds the back button, content layout and list by id,
 * and the constructor exposes the button and the list each under a generic and a setting name for
 * one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class ListToolbarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton settingBack;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView settingList;

    public ListToolbarBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull ConstraintLayout contentLayout,
        @NonNull RecyclerView listView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.settingBack = backButton;
        this.listView = listView;
        this.settingList = listView;
    }

    @NonNull
    public static ListToolbarBinding bind(@NonNull View rootView) {
        // rootView must be a ConstraintLayout; setting_back and setting_list must be present, as
        // findViewById returns null for ids it cannot find.
        return new ListToolbarBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.setting_back),
            rootView.findViewById(R.id.setting_content), rootView.findViewById(R.id.setting_list));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
