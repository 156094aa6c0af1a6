/*
 * Runs one of three player-control actions on the PlayerView reached through a TitleBinder owner.
 * Kind 0 calls goBack on it, and kinds 1 and 2 pass runSafely a new ControlsHideAction or
 * ControlsShowAction built on that same view. The nested PlayerAction class names these kinds as
 * 0, 1 and 2 in that order.
 */
package unnamed;

import android.view.View;

import app.player.controls.ControlsHideAction;
import app.player.controls.ControlsShowAction;
import app.player.controls.TitleBinder;
import co.selmeno.player.PlayerView;

public final class PlayerActionClickListener implements View.OnClickListener {
    /** Selects which player action this listener runs. */
    public final int kind;
    public final Object owner;

    /** The kinds by name: the back button, the lock button and the unlock button. */
    public static final class PlayerAction {
        /**
         * These values must stay equal to the case labels in onClick, which switches on the plain
         * numbers rather than on these constants.
         */
        public static final int BACK = 0, LOCK = 1, UNLOCK = 2;
    }

    public PlayerActionClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((TitleBinder) this.owner).getPlayerView().goBack();
                return;
            case 1:
                PlayerView unlockView = ((TitleBinder) this.owner).getPlayerView();
                unlockView.runSafely(new ControlsHideAction(unlockView));
                return;
            case 2:
                PlayerView playerView = ((TitleBinder) this.owner).getPlayerView();
                playerView.runSafely(new ControlsShowAction(playerView));
                return;
            default:
                throw null;
        }
    }
}
