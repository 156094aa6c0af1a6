/*
 * Wraps VideoPlayerController.notifyOak as a one-argument callable for the controller given to its
 * constructor: invoke(Object) casts its argument to Stream and forwards it, and getName, getOwner
 * and getSignature describe that target method.
 */
package co.selmeno.videoPlayer.controller;

import Ha.UIR_2;

import Sa.CVA_2;
import Sa.ODB_2;
import Sa.RGI_2;

import Xa.YCE_2;

import co.selmeno.videoPlayer.model.stream.Stream;

public final class VideoPlayerController$Builder$asEkran$1 extends RGI_2 implements Ra.HXH_2 {
    @Override
    public final String getName() {
        return "notifyOak";
    }

    @Override
    public final YCE_2 getOwner() {
        return ODB_2.getOrCreateKotlinClass(VideoPlayerController.class);
    }

    @Override
    public final String getSignature() {
        return "notifyOak(Lco/selmeno/videoPlayer/model/stream/Stream;)V";
    }

    public VideoPlayerController$Builder$asEkran$1(VideoPlayerController controller) {
        super(1, controller);
    }

    @Override
    public Object invoke(Object p1) {
        // An argument that is not a Stream fails here with ClassCastException before notifyOak is
        // reached.
        invoke((Stream) p1);
        return UIR_2.INSTANCE;
    }

    public final void invoke(Stream p1) {
        CVA_2.checkParameterIsNotNull(p1, "p1");
        ((VideoPlayerController) this.receiver).notifyOak(p1);
    }
}
