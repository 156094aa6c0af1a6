package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps nine views as final fields; a() returns rootView.
 */
public final class ItemStructureBinding implements y0.a0.a {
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
     * There are twelve positional arguments with repeated types. titleText and subtitleText, the
     * ConstraintLayouts and the image views can be swapped without a compile error. Each field
     * takes whatever sits at its position.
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
    public View a() {
      return rootView;
    }

}
