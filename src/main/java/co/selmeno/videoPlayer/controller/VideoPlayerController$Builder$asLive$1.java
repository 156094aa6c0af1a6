/*
 * Wraps VideoPlayerController.notifyLive as a one-argument callable for one controller:
 * invoke(Object) casts its argument to Live and hands it to the typed invoke, which forwards it to
 * notifyLive.
 */
package co.selmeno.videoPlayer.controller;

import Ha.UIR_2;

import Sa.CVA_2;
import Sa.ODB_2;
import Sa.RGI_2;

import Xa.YCE_2;

import co.selmeno.videoPlayer.model.live.Live;

public final class VideoPlayerController$Builder$asLive$1 extends RGI_2 implements Ra.HXH_2 {
    @Override
    public final String getName() {
        return "notifyLive";
    }

    @Override
    public final YCE_2 getOwner() {
        return ODB_2.getOrCreateKotlinClass(VideoPlayerController.class);
    }

    @Override
    public final String getSignature() {
        return "notifyLive(Lco/selmeno/videoPlayer/model/live/Live;)V";
    }

    public VideoPlayerController$Builder$asLive$1(VideoPlayerController controller) {
        super(1, controller);
    }

    @Override
    public Object invoke(Object p1) {
        invoke((Live) p1);
        // notifyLive returns void, so UIR_2.INSTANCE is returned in its place.
        return UIR_2.INSTANCE;
    }

    public final void invoke(Live live) {
        CVA_2.checkParameterIsNotNull(live, "p1");
        ((VideoPlayerController) this.receiver).notifyLive(live);
    }
}
