/*
 * Wraps a transaction row: bind finds the status badge, its title, the date, the plan and the
 * price by id under the root and stores them for whoever fills the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import co.selmeno.filmgardi.R;

/**
 * One transaction row: status badge and title, date, plan and price. getRoot returns the ConstraintLayout root.
 */
public final class TransactionRowItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Typed as a plain View, so only View members such as background or visibility reach it
     * without a cast.
     */
    @NonNull
    public final View transactionStatus;

    @NonNull
    public final TextView transactionStatusTitle;

    @NonNull
    public final TextView transactionDate;

    @NonNull
    public final TextView transactionPlan;

    @NonNull
    public final TextView transactionPrice;

    public TransactionRowItemBinding(@NonNull ConstraintLayout rootView, @NonNull View transactionStatus, @NonNull TextView transactionStatusTitle, @NonNull TextView transactionDate, @NonNull TextView transactionPlan, @NonNull TextView transactionPrice) {
        this.rootView = rootView;
        this.transactionStatus = transactionStatus;
        this.transactionStatusTitle = transactionStatusTitle;
        this.transactionDate = transactionDate;
        this.transactionPlan = transactionPlan;
        this.transactionPrice = transactionPrice;
    }

    @NonNull
    public static TransactionRowItemBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws. With no inflate here, the caller
        // supplies an already inflated row.
        return new TransactionRowItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.transaction_status),
            rootView.findViewById(R.id.transaction_status_title),
            rootView.findViewById(R.id.transaction_date),
            rootView.findViewById(R.id.transaction_plan),
            rootView.findViewById(R.id.transaction_price));
    }

    /**
     * Declared as View, so callers that need the ConstraintLayout use rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
