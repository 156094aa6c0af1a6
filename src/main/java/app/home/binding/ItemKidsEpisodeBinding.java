/*
 * Binds the kids episode card. inflate creates item_kids_episode and passes the result to bind,
 * which finds the poster, title, season text, sales badge and poster image by id and keeps them in
 * final fields. getRoot returns the card's ConstraintLayout, which the adapter attaches.
 */
package app.home.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * Binding of item_kids_episode: poster, title, season line, sales badge and the image shown in
 * the badge's place.
 */
public final class ItemKidsEpisodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView poster;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView seasonText;
    @NonNull
    public final ImageView salesBadge;
    @NonNull
    public final ImageView posterImage;

    private ItemKidsEpisodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView poster,
            @NonNull TextView title, @NonNull TextView seasonText, @NonNull ImageView salesBadge,
            @NonNull ImageView posterImage) {
        this.rootView = rootView;
        this.poster = poster;
        this.title = title;
        this.seasonText = seasonText;
        this.salesBadge = salesBadge;
        this.posterImage = posterImage;
    }

    @NonNull
    public static ItemKidsEpisodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attach set to false, inflate returns the card's own root rather than the parent,
        // and bind needs that root for its cast.
        View root = inflater.inflate(R.layout.item_kids_episode, parent, false);
        // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemKidsEpisodeBinding bind(@NonNull View root) {
        // The cast needs the layout's root to be a ConstraintLayout. Each child is searched for by
        // its id anywhere under that root, so bind also works on a card inflated elsewhere.
        return new ItemKidsEpisodeBinding((ConstraintLayout) root, root.findViewById(R.id.poster),
                root.findViewById(R.id.title), root.findViewById(R.id.seasonText),
                root.findViewById(R.id.salesBadge), root.findViewById(R.id.posterImage));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
