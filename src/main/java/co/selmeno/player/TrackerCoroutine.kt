/*
 * Each tick reads the position once, in ms, and compares it with the product's times, which are
 * scaled up from seconds.
 */
package co.selmeno.player

import kotlinx.coroutines.CoroutineScope

/**
 * Runs once per tick of the view's one-second signal (STREAM and EKRAN only): skips the indicated
 * ranges, shows the skip-intro button between the titration's first start and end, the vote panel
 * in the minute before its last start, and for a serial with a next episode the next-episode
 * prompt from the last start on. Titration and indication times are in seconds.
 */
class TrackerCoroutine(private val view: PlayerView) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no signal the tracker returns at once.
        val signal = view.hideSignal ?: return
        for (tick in signal) {
            val position = view.player.currentPosition
            // Inside an indicated range playback jumps to the range's end, so with a range of 30
            // to 90 and a position of 45000 it seeks to 90000.
            view.indications?.firstOrNull { it.start * 1000L <= position && it.end * 1000L >= position }?.let {
                view.player.seekTo(it.end * 1000L)
            }
            val product = view.product
            product.titration?.let { titration ->
                if (position >= titration.firstStart * 1000L && position < titration.firstEnd * 1000L) {
                    view.updateTitrationVisibility()
                } else {
                    view.hideTitrationButton()
                }
                // A lastStart of 0 counts as absent, so neither the vote panel nor the prompt is
                // handled.
                titration.lastStart?.takeIf { it != 0L }?.let { lastStart ->
                    val start = lastStart * 1000L
                    // With lastStart 1200 the vote window runs from 1140000 to 1200000 ms
                    // inclusive; outside it a shown panel is hidden.
                    if (start - 60000L <= position && start >= position) {
                        if (view.isVoteHidden && !view.hasVoted) view.updateVoteVisibility()
                    } else if (!view.isVoteHidden) {
                        view.hideVoteView()
                    }
                    if (product.isSerial && product.serialData?.next != null && position >= start && view.isPlayerEnabled) {
                        // The argument is true only in the first 8 seconds after lastStart, which
                        // is 1200000 to 1208000 ms in the example above.
                        view.showSkipButton(position <= start + END_NEXT_EPISODE_POSITION)
                    }
                }
            }
        }
    }

    companion object {
        const val END_NEXT_EPISODE_POSITION = 8000L
    }
}
