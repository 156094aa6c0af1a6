/*
 * Handles clicks for a DownloadFragment in three modes. Mode 0 navigates to the download tutorial.
 * Mode 1 turns on selection in the download list and replaces the edit and tutorial buttons with
 * the selection-delete layout. Mode 2 hands off to DownloadFragmentKt.closeEditMode. Every mode
 * casts target to DownloadFragment and reads its views through getBinding().
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.coroutines.AppExtensionsKt;
import app.download.ui.DownloadFragmentKt;
import download.presentation.row.DownloadAdapter;
import app.view.utils.ViewUtils;
import co.selmeno.download.presentation.DownloadFragment;
import co.selmeno.filmgardi.R;

public final class DownloadClickListener2 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                DownloadFragment this_run = (DownloadFragment) this.target;
                AppExtensionsKt.navigate(this_run, R.id.DownloadFragment, R.id.action_downloadFragment_to_downloadTutorialFragment, null);
                return;
            case 1:
                // switch the download list into edit mode
                DownloadFragment this_run2 = (DownloadFragment) this.target;
                RecyclerView downloadList = this_run2.getBinding().downloadList;
                RecyclerView.Adapter adapter = downloadList.getAdapter();
                // The adapter is tested with instanceof rather than cast. A list with no adapter,
                // or a different one, skips the selection flag but still gets the button changes
                // below.
                DownloadAdapter downloadAdapter = (DownloadAdapter) (adapter instanceof DownloadAdapter ? adapter : null);
                if (downloadAdapter != null) {
                    // selectionMode is set before the rows are rebound, so they bind with the flag on.
                    downloadAdapter.setSelectionMode(true);
                    downloadAdapter.notifyDataSetChanged();
                }
                Button downloadEdit = this_run2.getBinding().downloadEdit;
                // The edit button and the tutorial button are hidden through two different
                // helpers, gone and invisible. After both, the selection-delete layout is made
                // visible.
                ViewUtils.gone(downloadEdit);
                Button downloadTutorial = this_run2.getBinding().downloadTutorial;
                ViewUtils.invisible(downloadTutorial);
                ConstraintLayout downloadSelectionDelete = this_run2.getBinding().downloadSelectionDelete;
                ViewUtils.visible(downloadSelectionDelete);
                return;
            case 2:
                DownloadFragmentKt.closeEditMode((DownloadFragment) this.target);
                return;
            // Modes above 2 throw a NullPointerException.
            default:
                throw null;
        }
    }

    public DownloadClickListener2(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
