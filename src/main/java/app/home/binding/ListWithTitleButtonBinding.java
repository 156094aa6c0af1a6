/*
 * Binds the item_home_row_continue_watching layout with the same ids as the other home rows: a
 * title layout, a list layout, a loading image, a RecyclerView, a Button and a title TextView.
 * Views are stored under descriptive names and again under their id names, and each pair holds the
 * same object. inflate inflates the row detached, attaches it when asked, and passes it to bind
 * for the id lookups.
 */
package app.home.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import co.selmeno.filmgardi.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListWithTitleButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView subtitleText;

    /** The same views under the layout's ids, as the row holders read them. */
    public final ConstraintLayout layTitle;
    public final ConstraintLayout listLayout;
    public final ImageView loadingImage;
    public final RecyclerView recyclerViewRow;
    public final Button txtMore;
    public final TextView txtTitle;

    public ListWithTitleButtonBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout headerLayout, @NonNull
            ConstraintLayout footerLayout, @NonNull ImageView iconImage, @NonNull RecyclerView
            itemList, @NonNull
            ConstraintLayout emptyLayout, @NonNull Button actionButton, @NonNull TextView
            emptyMessageText) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.iconImage = iconImage;
        this.itemList = itemList;
        this.emptyLayout = emptyLayout;
        this.actionButton = actionButton;
        // The last argument, looked up as R.id.txtTitle, becomes subtitleText and txtTitle, so
        // both names refer to the row's title view.
        this.subtitleText = emptyMessageText;
        this.layTitle = headerLayout;
        this.listLayout = footerLayout;
        this.loadingImage = iconImage;
        this.recyclerViewRow = itemList;
        this.txtMore = actionButton;
        // This alias is read from the field, so it must follow the subtitleText assignment;
        // reading a final field before it is assigned does not compile.
        this.txtTitle = this.subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ListWithTitleButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The row is added to parent only when attachToParent is true, so parent must be non-null
        // in that case.
        View root = inflater.inflate(R.layout.item_home_row_continue_watching, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ListWithTitleButtonBinding bind(@NonNull View root) {
        // root is passed as both rootLayout and emptyLayout, so both fields are the row itself.
        // R.id.txtMore must be a Button, or the cast throws ClassCastException.
        return new ListWithTitleButtonBinding((ConstraintLayout) root, root.findViewById(R.id.layTitle), root.findViewById(R.id.listLayout), root.findViewById(R.id.loadingImage), root.findViewById(R.id.recyclerView_row), (ConstraintLayout) root, root.findViewById(R.id.txtMore), root.findViewById(R.id.txtTitle));
    }
}
