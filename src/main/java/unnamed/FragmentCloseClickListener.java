/*
 * Handles the buttons of a DownloadDeleteDialog held in target. Mode 0 runs the dialog's delete
 * callback and then dismisses it. Mode 1 only dismisses it. Other modes throw a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.download.deletedialog.DownloadDeleteDialog;

public final class FragmentCloseClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (this.mode) {
            // The delete callback runs before dismiss(). Mode 1 only dismisses and never deletes.
            case 0:
                ((DownloadDeleteDialog) this.target).getDeleteCallback().invoke();
                ((DownloadDeleteDialog) this.target).dismiss();
                return;
            case 1:
                ((DownloadDeleteDialog) this.target).dismiss();
                return;
            default:
                throw null;
        }
    }

    public FragmentCloseClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
