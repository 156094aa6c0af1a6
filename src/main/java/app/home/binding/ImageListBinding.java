/*
 * Holds a ConstraintLayout root, a loading ImageView and a RecyclerView, all passed in by the
 * caller since there is no inflate or bind. getRoot returns the root, so code that accepts any
 * ViewBinding can reach the view tree.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView loadingImage;

    @NonNull
    public final RecyclerView recyclerView;

    public ImageListBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
            @NonNull RecyclerView itemList) {
        this.rootLayout = rootLayout;
        this.loadingImage = imageView;
        this.recyclerView = itemList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
