/*
 * Forwards a click to one of two optional callbacks on a KidsDialogThirdViewHolder held as owner:
 * kind 0 runs onFirstClick and kind 1 runs onSecondClick. Each field is read when the click
 * happens, so a later assignment is picked up and a null callback leaves the click without effect;
 * any other kind reaches throw null and fails with a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.kids.dialog.KidsDialogThirdViewHolder;

import kotlin.jvm.functions.Function0;

public final class SecondaryCallbackClickListener implements View.OnClickListener {
    /** Selects which callback of the holder is invoked. */
    public final int kind;
    public final Object owner;

    public SecondaryCallbackClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Function0<?> aVar = ((KidsDialogThirdViewHolder) this.owner).onFirstClick;
                if (aVar != null) {
                    aVar.invoke();
                    return;
                }
                return;
            case 1:
                Function0<?> aVar2 = ((KidsDialogThirdViewHolder) this.owner).onSecondClick;
                if (aVar2 != null) {
                    aVar2.invoke();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
