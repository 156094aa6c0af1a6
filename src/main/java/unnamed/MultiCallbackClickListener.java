/*
 * Forwards a click to one of three optional callbacks on a KidsDialogFirstViewHolder held as
 * owner: kind 0 runs onFirstClick, kind 1 onSecondClick and kind 2 onThirdClick. Each field is
 * read at click time, so a callback set after the listener was attached is still used, and an
 * unset one makes the click do nothing. Any other kind reaches throw null and fails with a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.kids.dialog.KidsDialogFirstViewHolder;

import kotlin.jvm.functions.Function0;

public final class MultiCallbackClickListener implements View.OnClickListener {
    /** Selects which callback of the holder is invoked. */
    public final int kind;
    public final Object owner;

    public MultiCallbackClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function0<?> aVar = ((KidsDialogFirstViewHolder) this.owner).onFirstClick;
                if (aVar != null) {
                    aVar.invoke();
                    return;
                }
                return;
            case 1:
                Function0<?> aVar2 = ((KidsDialogFirstViewHolder) this.owner).onSecondClick;
                if (aVar2 != null) {
                    aVar2.invoke();
                    return;
                }
                return;
            case 2:
                Function0<?> aVar3 = ((KidsDialogFirstViewHolder) this.owner).onThirdClick;
                if (aVar3 != null) {
                    aVar3.invoke();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
