/*
 * Runs one of two click actions on a FilterDialog held as owner, picked by kind: kind 0 only calls
 * the dialog's k1(false, false), while kind 1 first hands the dialog's selected value to
 * callBack.onSelected and then makes the same k1 call, so the callback sees the selection as it
 * stood at the click.
 */
package unnamed;

import android.view.View;

import app.search.filter.dialog.FilterDialog;

public final class DismissClickListener implements View.OnClickListener {
    /** Selects which click action this listener runs. */
    public final int kind;
    public final Object owner;

    public DismissClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((FilterDialog) this.owner).k1(false, false);
                return;
            case 1:
                ((FilterDialog) this.owner).callBack.onSelected(((FilterDialog) this.owner).selected);
                ((FilterDialog) this.owner).k1(false, false);
                return;
            default:
                throw null;
        }
    }
}
