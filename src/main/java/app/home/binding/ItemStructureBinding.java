/*
 * Binds nine views of R.layout.item_structure to typed fields: two texts, three images and four
 * ConstraintLayouts, the root included. inflate builds the tree and passes it to bind, which finds
 * each view by id and fills the constructor.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemStructureBinding implements ViewBinding {
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final ImageView imageView;
    public final ImageView imageSecond;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout detailLayout;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final ConstraintLayout rootView;

    /**
     * Takes twelve arguments but stores nine; rowstarImage, rowtitleTextview and constraintLayout
     * are accepted and not kept, which is why bind can pass null for them.
     */
    public ItemStructureBinding(
        ConstraintLayout rootView, TextView titleText,
        ConstraintLayout contentLayout, ImageView imageView,
        ImageView imageSecond, ConstraintLayout footerLayout,
        ImageView rowstarImage, AppCompatTextView rowtitleTextview,
        ConstraintLayout detailLayout, TextView subtitleText,
        ImageView iconImage,
        ConstraintLayout constraintLayout) {
      this.rootView = rootView;
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.imageView = imageView;
      this.imageSecond = imageSecond;
      this.footerLayout = footerLayout;
      this.detailLayout = detailLayout;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemStructureBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_structure, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemStructureBinding bind(@NonNull View root) {
        return new ItemStructureBinding((ConstraintLayout) root, root.findViewById(R.id.titleText), root.findViewById(R.id.contentLayout), root.findViewById(R.id.imageView), root.findViewById(R.id.image), root.findViewById(R.id.footerLayout), null, null, root.findViewById(R.id.detailLayout), root.findViewById(R.id.subtitleText), root.findViewById(R.id.iconImage), null);
    }
}
