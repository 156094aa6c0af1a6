package co.selmeno.videoPlayer.controller;

import Ha.UIR_2;

import Sa.ODB_2;
import Sa.RGI_2;

import Xa.YCE_2;

import co.selmeno.videoPlayer.model.dorteto.vote.Vote;

/**
 * Binds notifyDorteto to one controller, so calls reach that controller.
 */
public final class VideoPlayerController$Builder$asEkran$6 extends RGI_2 implements Ra.HXH_2 {
    @Override
    public final String getName() {
        return "notifyDorteto";
    }

    @Override
    public final YCE_2 getOwner() {
        return ODB_2.getOrCreateKotlinClass(VideoPlayerController.class);
    }

    @Override
    public final String getSignature() {
        // Must match notifyDorteto: one Vote parameter and a void return.
        return "notifyDorteto(Lco/selmeno/videoPlayer/model/dorteto/vote/Vote;)V";
    }

    public VideoPlayerController$Builder$asEkran$6(VideoPlayerController controller) {
        super(1, controller);
    }

    @Override
    public Object invoke(Object p1) {
        // Casting null succeeds, so a null argument reaches notifyDorteto.
        invoke((Vote) p1);
        return UIR_2.INSTANCE;
    }

    // The vote may be null, so it is passed on unchecked.
    public final void invoke(Vote vote) {
        ((VideoPlayerController) this.receiver).notifyDorteto(vote);
    }
}
