/*
 * View binding for the transaction screen with a SwipeRefreshLayout root; bind finds four children
 * by id and the constructor stores each under a generic and a transaction name that refer to the
 * same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

public final class RefreshProgressBinding implements ViewBinding {

    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageButton transactionBack;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView transactionEmpty;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView transactionList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar transactionLoading;

    /**
     * headerText is stored as both titleText and transactionEmpty, so the transaction_empty view
     * is what titleText refers to.
     */
    public RefreshProgressBinding(
        @NonNull SwipeRefreshLayout rootView,
        @NonNull ImageButton backButton,
        @NonNull TextView headerText,
        @NonNull RecyclerView listView,
        @NonNull ProgressBar progressBar
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.transactionBack = backButton;
        this.titleText = headerText;
        this.transactionEmpty = headerText;
        this.listView = listView;
        this.transactionList = listView;
        this.progressBar = progressBar;
        this.transactionLoading = progressBar;
    }

    @NonNull
    public static RefreshProgressBinding bind(@NonNull View rootView) {
        // Argument order must match the constructor's; the root must be a SwipeRefreshLayout and
        // each transaction id present, since findViewById returns null otherwise.
        return new RefreshProgressBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.transaction_back),
            rootView.findViewById(R.id.transaction_empty), rootView.findViewById(R.id.transaction_list), rootView.findViewById(R.id.transaction_loading));
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
