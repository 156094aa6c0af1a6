/*
 * Binds a ConstraintLayout root and the ImageView under product_favourite_icon.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * Keeps the root and one icon. MainScreenBinding holds an instance as castBinding.
 */
public final class IconOnlyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView productFavouriteIcon;

  public IconOnlyBinding(ConstraintLayout rootView, ImageView productFavouriteIcon) {
    this.rootView = rootView;
    this.productFavouriteIcon = productFavouriteIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static IconOnlyBinding bind(View rootView) {
    // Unlike the root-only bindings, this calls findViewById on the view, so a null view throws
    // NullPointerException here instead of producing a binding with a null root.
    return new IconOnlyBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.product_favourite_icon));
  }

}
