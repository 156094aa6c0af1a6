/*
 * Hides a dialog by passing the headerLayout of a ProfileBinding and a Dialog to
 * KidsDialogFunctionalityKt.hideDialogWithAnimation when clicked. The constructor stores the mode,
 * binding and dialog as Objects. onClick casts them back, so a wrong type fails with a
 * ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.binding.ProfileBinding;
import app.kids.purchase.dialog.KidsDialogFunctionalityKt;

public final class DialogLayoutClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target, dialog;

    @Override
    public final void onClick(View it) {
        // Modes 0 and 1 do exactly the same thing. Any other mode reaches throw null, a
        // NullPointerException.
        switch (this.mode) {
            case 0:
                ConstraintLayout constraintLayout = ((ProfileBinding) this.target).headerLayout;
                KidsDialogFunctionalityKt.hideDialogWithAnimation(constraintLayout, (Dialog) this.dialog);
                return;
            case 1:
                ConstraintLayout constraintLayout2 = ((ProfileBinding) this.target).headerLayout;
                KidsDialogFunctionalityKt.hideDialogWithAnimation(constraintLayout2, (Dialog) this.dialog);
                return;
            default:
                throw null;
        }
    }

    public DialogLayoutClickListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.dialog = obj2;
    }
}
