package unnamed;

import android.view.View;

import app.download.ui.DownloadFragmentKt;
import co.selmeno.models.download.DownloadInformation;
import com.tonyodev.fetch2.Download;
import download.presentation.row.DownloadAdapter;

/**
 * Both kinds do the same thing: dispatch payload's status for owner through the holder's adapter.
 * holder must be a DownloadAdapter.ViewHolder, and token and extra are never read.
 */
public final class DownloadClickListener implements View.OnClickListener {
    /** Selects which click action this listener runs. */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final Object token;
    public final Object holder;
    public final Object extra;

    public DownloadClickListener(int kind, Object owner, Object payload, Object token, Object holder, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.token = token;
        this.holder = holder;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DownloadFragmentKt.dispatchStatus(((DownloadAdapter.ViewHolder) this.holder).getAdapter(), (Download) this.owner, (DownloadInformation.Data) this.payload);
                return;
            case 1:
                DownloadFragmentKt.dispatchStatus(((DownloadAdapter.ViewHolder) this.holder).getAdapter(), (Download) this.owner, (DownloadInformation.Data) this.payload);
                return;
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }
}
