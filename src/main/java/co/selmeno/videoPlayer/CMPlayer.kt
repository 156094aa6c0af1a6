/*
 * Extends SimpleExoPlayer so that each play or pause request is reported to a VideoPlayerView. The
 * constructor wires in the default renderers, load control and bandwidth meter around the given
 * track selector, on the looper returned by Util.getLooper(). setPlayWhenReady first applies the
 * change through the superclass. It then captures the flag, the loading state and the position in
 * whole seconds into a PlayerState. That object is serialized with Gson and sent as a "state"
 * string to the view's play or pause callback.
 */
package co.selmeno.videoPlayer

import android.content.Context
import co.selmeno.videoPlayer.model.PlayerState
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson

class CMPlayer(context: Context, trackSelector:TrackSelector , videoPlayerView:VideoPlayerView) :SimpleExoPlayer(
        context, DefaultRenderersFactory(context),
        trackSelector,
        DefaultLoadControl(),
        DefaultBandwidthMeter.Builder(context).build(),
        null, // analytics collector
        Util.getLooper() // looper
) {
    /**
     * This is the receiver of every play and pause event. Reassigning it redirects later events.
     */
    var videoPlayerView = videoPlayerView
    var gson = Gson()

    override fun stop(reset: Boolean) {
        super.stop(reset)
    }

    override fun setPlayWhenReady(playWhenReady: Boolean) {

        super.setPlayWhenReady(playWhenReady)
        // Position is milliseconds cut to Int and then integer-divided, so 12999 ms is reported as
        // 12 seconds.
        var playerState: PlayerState = PlayerState(playWhenReady, isLoading(), currentPosition.toInt() / 1000)
        var writableMap: WritableMap = Arguments.createMap()
        // True goes to callingOnPlay and false to callingOnPause. Both send the same map shape.
        if (playWhenReady) {
            try {
                var event = gson.toJson(playerState)
                writableMap.putString("state", event.toString())
                videoPlayerView.callingOnPlay(writableMap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                var event = gson.toJson(playerState)
                writableMap.putString("state", event.toString())
                videoPlayerView?.callingOnPause(writableMap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
}
