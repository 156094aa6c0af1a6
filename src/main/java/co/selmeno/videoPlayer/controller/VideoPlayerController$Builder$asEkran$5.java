/*
 * Wraps the parameterless VideoPlayerController.notifyKafka as a zero-argument callable for one
 * controller; invoke calls invoke_2, which runs notifyKafka on the receiver, then returns
 * UIR_2.INSTANCE.
 */
package co.selmeno.videoPlayer.controller;

import Ha.UIR_2;

import Sa.ODB_2;
import Sa.RGI_2;

import Xa.YCE_2;

public final class VideoPlayerController$Builder$asEkran$5 extends RGI_2 implements Ra.NZV_2 {
    @Override
    public final String getName() {
        return "notifyKafka";
    }

    @Override
    public final YCE_2 getOwner() {
        return ODB_2.getOrCreateKotlinClass(VideoPlayerController.class);
    }

    @Override
    public final String getSignature() {
        // This name and descriptor must stay in step with notifyKafka if it is renamed or given
        // parameters.
        return "notifyKafka()V";
    }

    public VideoPlayerController$Builder$asEkran$5(VideoPlayerController controller) {
        super(0, controller);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return UIR_2.INSTANCE;
    }

    public final void invoke_2() {
        ((VideoPlayerController) this.receiver).notifyKafka();
    }
}
