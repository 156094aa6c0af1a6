/*
 * Binds four views of R.layout.item_product_grid to typed fields. inflate creates the view tree
 * and passes its root to bind, which looks up the two images, the text and the container by id and
 * fills the constructor. bind can also be called on a tree that is already inflated.
 */
package app.home.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import co.selmeno.filmgardi.R;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCharacterBinding implements ViewBinding {
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView textView;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout rootView;

    public ItemCharacterBinding(
        ConstraintLayout rootView, ImageView imageLeft,
        ImageView imageRight, TextView textView, ConstraintLayout containerLayout) {
      this.rootView = rootView;
      this.imageLeft = imageLeft;
      this.imageRight = imageRight;
      this.textView = textView;
      this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemCharacterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_product_grid, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCharacterBinding bind(@NonNull View root) {
        return new ItemCharacterBinding((ConstraintLayout) root, root.findViewById(R.id.imageLeft), root.findViewById(R.id.imageRight), root.findViewById(R.id.textView), root.findViewById(R.id.containerLayout));
    }
}
