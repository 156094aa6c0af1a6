package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Same shape as ItemSeriesBinding; a() returns rootView.
 */
public final class ItemCharacterBinding implements y0.a0.a {
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView textView;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout rootView;

    /**
     * imageLeft and imageRight share a type, so passing them in the wrong order compiles but binds
     * each field to the other view.
     */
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
    public View a() {
      return rootView;
    }

}
