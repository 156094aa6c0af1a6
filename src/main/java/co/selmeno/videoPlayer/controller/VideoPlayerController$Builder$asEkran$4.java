/*
 * Wraps VideoPlayerController.notifyIndication as a one-argument callable for one controller,
 * forwarding an ArrayList of Indication from invoke(Object) through the typed invoke to
 * notifyIndication on the receiver.
 */
package co.selmeno.videoPlayer.controller;

import Ha.UIR_2;

import Sa.CVA_2;
import Sa.ODB_2;
import Sa.RGI_2;

import Xa.YCE_2;

import co.selmeno.videoPlayer.model.indication.Indication;

import java.util.ArrayList;

public final class VideoPlayerController$Builder$asEkran$4 extends RGI_2 implements Ra.HXH_2 {
    @Override
    public final String getName() {
        return "notifyIndication";
    }

    @Override
    public final YCE_2 getOwner() {
        return ODB_2.getOrCreateKotlinClass(VideoPlayerController.class);
    }

    @Override
    public final String getSignature() {
        return "notifyIndication(Ljava/util/ArrayList;)V";
    }

    public VideoPlayerController$Builder$asEkran$4(VideoPlayerController controller) {
        super(1, controller);
    }

    @Override
    public Object invoke(Object p1) {
        // Only the raw ArrayList type is checked by this cast; element types are erased, so a list
        // holding items that are not Indication still reaches notifyIndication.
        invoke((ArrayList) p1);
        return UIR_2.INSTANCE;
    }

    public final void invoke(ArrayList<Indication> p1) {
        CVA_2.checkParameterIsNotNull(p1, "p1");
        ((VideoPlayerController) this.receiver).notifyIndication(p1);
    }
}
