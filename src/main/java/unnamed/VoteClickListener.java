/*
 * Handles two clicks whose owners differ in type: kind 0 expects a VideoPlayerBinding and hides
 * its voteLayout through ViewUtils.gone, and kind 1 expects a PlayerView and, when its product has
 * a Titration, seeks the player to that titration's first end.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.utils.ViewUtils;
import app.player.binding2.VideoPlayerBinding;
import co.selmeno.player.PlayerView;
import co.selmeno.player.model.Titration;

public final class VoteClickListener implements View.OnClickListener {
    /** Selects which click action this listener runs. */
    public final int kind;
    public final Object owner;

    public VoteClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConstraintLayout constraintLayout = ((VideoPlayerBinding) this.owner).voteLayout;
                ViewUtils.gone(constraintLayout);
                return;
            case 1:
                Titration it = ((PlayerView) this.owner).getProduct().getTitration();
                // A product without a Titration makes the click do nothing.
                if (it != null) {
                    ((PlayerView) this.owner).getPlayer().seekTo(it.getFirstEnd() * 1000);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
