/*
 * Plays one title on an ExoPlayer-based player inside a RelativeLayout and drives its on-screen
 * controls. The constructor inflates the player layout and builds the track selector and player.
 * setData either renders a local file at once or builds a VideoPlayerController whose callbacks
 * store the stream, product, live, minute, vote and indication models. renderPlayer then runs one
 * of three render sequences, chosen by renderType, that build the media source and wire up the
 * controls, subtitles, gestures and popups. Two coroutine tickers drive periodic work: tracker
 * checks the playback position every second, and the minute ticker feeds sendToKafkaLambda.
 * clearReference and clearTickers reset this shared state before a reload, and
 * onDetachedFromWindow releases the player.
 */
package co.selmeno.videoPlayer

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import co.selmeno.filmgardi.ActivityLifeCycle
import co.selmeno.filmgardi.MainActivity
import co.selmeno.filmgardi.R
import co.selmeno.videoPlayer.controller.VideoPlayerController
import co.selmeno.videoPlayer.controller.listener.VPCExternalListener
import co.selmeno.videoPlayer.extensions.Layout
import co.selmeno.videoPlayer.extensions.Render
import co.selmeno.videoPlayer.gesture.GestureImp
import co.selmeno.videoPlayer.gesture.GestureOnPlayer
import co.selmeno.videoPlayer.model.Subtitle
import co.selmeno.videoPlayer.model.data.Data
import co.selmeno.videoPlayer.model.indication.Indication
import co.selmeno.videoPlayer.model.live.Live
import co.selmeno.videoPlayer.model.minute.Minute
import co.selmeno.videoPlayer.model.product.Product
import co.selmeno.videoPlayer.model.stream.Stream
import co.selmeno.videoPlayer.model.dorteto.vote.Vote
import co.selmeno.videoPlayer.popup.FgPopup
import co.selmeno.videoPlayer.popup.FgPopupListener
import co.selmeno.videoPlayer.utils.Constants
import co.selmeno.videoPlayer.view.EpisodeView
import co.selmeno.videoPlayer.view.VoteView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.facebook.react.bridge.ReactContext
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

import java.io.File

/**
 * Player screen for one title at a time. The constructor casts the context to ReactContext and,
 * through renderLayout, casts the activity to MainActivity, so any other host throws during
 * construction. setData is the entry point; the controller callbacks (onOak, onLive,
 * onZendarenTeaser, onZendaren, onMinute, onDorteto, onIndication) then fill in the rest and trigger
 * rendering.
 */
class VideoPlayerView(context: Context, private var activity: Activity) : RelativeLayout(context), VPCExternalListener {

    /**
     * Built in setData for every render type except LOCAL, and for LIVE only when data.path is
     * non-null. EpisodeView and VoteView builders receive it, so those views exist only on
     * controller-driven paths.
     */
    private lateinit var videoPlayerController: VideoPlayerController

    /**
     * Recreated with the current sourceType each time footerPlayer runs, then added to the player.
     * onDetachedFromWindow removes it only after checking that it was ever initialized.
     */
    private lateinit var videoPlayerListener: VideoPlayerListener

    /**
     * Assigned by qualityPlayer. openQualityPopup reads it when the footer setting button is
     * tapped, so that button works only after qualityPlayer has run in the current render
     * sequence.
     */
    private lateinit var fgPopupQuality: FgPopup<DefaultTrackSelector>

    /**
     * Assigned by subtitlePopupPlayer, and only when a subtitle list exists. The footer subtitle
     * click listener that opens it is set only in the same non-empty branch.
     */
    private lateinit var fgPopupSubtitle: FgPopup<Pair<DefaultTrackSelector, List<Subtitle>>>

    lateinit var view: RelativeLayout

    /**
     * Root of the inflated player layout. It is added as child 0 of this view, so the findViewById
     * lookups throughout the class resolve into it.
     */
    lateinit var layout: RelativeLayout

    /**
     * The DefaultTrackSelector is built from this factory. The same selector is shared with the
     * player and handed to both popups, so a track choice made through a popup acts on the tracks
     * the player is using.
     */
    lateinit var adaptiveTrackSelectionFactory: AdaptiveTrackSelection.Factory

    private lateinit var trackSelector: DefaultTrackSelector

    /**
     * Both dialogs are created once in init and passed again each time the quality or subtitle
     * popup is rebuilt.
     */
    private lateinit var settingDialog: Dialog

    private lateinit var subtitleDialog: Dialog

    lateinit var player: FgPlayer

    lateinit var reactContext: ReactContext

    private lateinit var requestManager: RequestManager

    /**
     * Assigned in onDorteto. tracker calls it only in the STREAM branch, and only when
     * titration.lastStart is non-zero.
     */
    private lateinit var voteView: VoteView

    /**
     * Assigned in onZendaren only for serial products that have serialData. The episode buttons
     * and the tracker reach it only under the same serial conditions.
     */
    private lateinit var episodeView: EpisodeView

    /**
     * data, vote, minute and indication are the only fields clearReference resets. Most render
     * steps and callbacks guard on data being non-null.
     */
    private var data: Data? = null

    private var vote: Vote? = null

    private var minute: Minute? = null

    private var indication: ArrayList<Indication>? = null

    /**
     * stream, product and live are lateinit and are set by onOak, onZendaren or onZendarenTeaser,
     * and onLive. clearReference leaves them alone, so they keep their last values across a
     * reload. Reading one before its callback has run throws UninitializedPropertyAccessException.
     */
    private lateinit var stream: Stream

    private lateinit var product: Product

    private lateinit var live: Live

    private lateinit var qualityArray: ArrayList<Format>

    /**
     * Filled by contentPlayer in its LOCAL branch from Render.getLocalSubtitles.
     * footerPlayerLocal, subtitlePlayer and subtitlePopupPlayer read it afterwards, which is why
     * each render sequence calls contentPlayer before them.
     */
    private var localSubtitles: ArrayList<Subtitle>? = null

    /**
     * Each job is the coroutine that consumes the matching ticker. tracker and sendToKafka cancel
     * a still-active job before launching a new one, so one consumer per ticker runs at a time.
     */
    private var jobPlayer: Job? = null

    private var jobKafka: Job? = null

    private var tickerPlayer: ReceiveChannel<Unit>? = null

    private var tickerKafka: ReceiveChannel<Unit>? = null

    /**
     * Chosen by setSourceTypeAsStream, setSourceTypeAsLive, onZendarenTeaser or setData for LOCAL.
     * contentPlayer returns without preparing anything while it is null.
     */
    private var sourceType: String? = null

    /**
     * Set to NEXT or PREVIOUS by the footer episode buttons. A tap on the player_episode frame
     * passes it to episodeView.releaseEpisodeAsType, and nothing happens while it is still null.
     */
    private var episodeStatus: String? = null

    /**
     * Window brightness captured in renderLayout before any gesture changes it.
     * onDetachedFromWindow writes it back with the "exit" mode.
     */
    private var currentBright = 0F

    /**
     * The footer mute button uses volume as a flag (0 unmuted, 1 muted) and lastVolume as the
     * level to restore. For example, at player volume 0.6 a tap stores 0.6 and sets 0. The next
     * tap restores 0.6.
     */
    private var lastVolume = 0F

    private var volume = 0

    private var isLockCalculateEndNextPosition = false

    private var lastEndPosition = 0L

    /**
     * Set by lock and cleared by unLock. The gesture handler reads it through the isLock override
     * in touchPlayer.
     */
    private var isLock = false

    private var isActive = false

    /**
     * Guards the one-time cleanup in onDetachedFromWindow. It is set in init and cleared on the
     * first detach, so a second detach skips stopping tickers and unregistering the lifecycle
     * listener.
     */
    private var isAllowExecuteOnWindowAttach = false

    /**
     * Builds everything that does not depend on a title. The layout is inflated and the player is
     * built with the shared trackSelector before renderLayout runs and before the layout is
     * attached as child 0. FLAG_KEEP_SCREEN_ON keeps the display from sleeping while the player
     * window is shown.
     */
    init {
        view = RelativeLayout(context)
        layout = activity.layoutInflater.inflate(R.layout.player, null) as RelativeLayout
        adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory()
        isActive = true
        isAllowExecuteOnWindowAttach = true
        trackSelector = DefaultTrackSelector(adaptiveTrackSelectionFactory)
        settingDialog = Dialog(context)
        subtitleDialog = Dialog(context)
        player = FgPlayer(context, trackSelector, this)
        reactContext = context as ReactContext
        qualityArray = arrayListOf()
        requestManager = Glide.with(context)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        renderLayout()
        addView(layout, 0)
    }

    private fun changeVisibilityHeaderPlayer() {
        findViewById<RelativeLayout>(R.id.playerController_header).visibility = View.VISIBLE
    }

    /**
     * Drops only the nullable models. The lateinit stream, product and live fields cannot be reset
     * to null and keep their previous contents.
     */
    private fun clearReference() {
        data = null
        vote = null
        minute = null
        indication = null
    }

    /**
     * Builds the media source for the current sourceType and starts playback. Render returns a
     * pair of a data source factory and a media source. The factory is reused to load subtitle
     * files through the same data source as the video. For example, when sourceType is DASH,
     * getSource(DASH_TYPE) picks the DASH entry of stream.source, Render.asDash wraps it, and any
     * stream subtitles are loaded through the returned factory.
     */
    private fun contentPlayer() {
        val sourceType = this.sourceType ?: return
        // TEASER and any other unlisted type fall to the else branch. There getSource(TEASER)
        // yields the first teaser url, which is played over plain HTTP.
        val uriForHeader: Pair<DataSource.Factory?, MediaSource?> = when (sourceType) {
            HLS -> {
                Render.asHls(reactContext, getSource(HLS_TYPE), stream.header)
            }
            DASH -> {
                Render.asDash(reactContext, getSource(DASH_TYPE))
            }
            LOCAL -> {
                // With no data or no local entry, both halves are null. No video source is added
                // and, because the factory is null, no subtitle sources either.
                if (data != null) {
                    data?.local?.let {
                        Render.asLocal(source = it.source, nid = it.nid, quality = it.quality)
                    } ?: Pair(null, null)
                } else {
                    Pair(null, null)
                }
            }
            LIVE -> {
                Render.asHls(reactContext, getSource(LIVE), null)
            }
            else -> {
                Render.asHttp(reactContext, getSource(sourceType))
            }
        }
        val manifest = uriForHeader.first
        val hls = uriForHeader.second
        val uris = ArrayList<MediaSource>()
        if (hls != null) {
            uris.add(hls)
        }
        // Subtitle tracks are merged with the video source
        data?.let {
            // Only STREAM, EKRAN and LOCAL add subtitle sources. TEASER and LIVE play the video
            // source alone.
            when (it.renderType) {
                STREAM, EKRAN -> {
                    stream.subtitle?.let { sub ->
                        val sources = if (manifest != null) {
                            getSubtitle(sub, manifest, sourceType)
                        } else null
                        sources?.forEach { mediaSource ->
                            uris.add(mediaSource)
                        }
                    }
                }
                LOCAL -> {
                    it.local?.let { local ->
                        localSubtitles = Render.getLocalSubtitles(local.nid)
                        val sources = localSubtitles?.let { subtitles ->
                            manifest?.let { m -> getSubtitle(subtitles, m, sourceType) }
                        }
                        sources?.forEach { mediaSource ->
                            uris.add(mediaSource)
                        }
                    }
                }
            }
        }
        // Sources are concatenated in list order, with the video first and the subtitle sources
        // after it. Preparing the player and attaching it to the PlayerView comes before
        // startPlayer sets playWhenReady.
        val mediaSource = ConcatenatingMediaSource(*uris.toTypedArray())
        player.prepare(mediaSource)
        val playerView = findViewById<PlayerView>(R.id.player_view)
        playerView.player = player
        startPlayer()
    }

    /**
     * Reduces the footer for live playback by hiding the seek bar, the times, the seek buttons and
     * the subtitle controls, and by showing the live indicator and label.
     */
    private fun footerMinimum() {
        findViewById<DefaultTimeBar>(R.id.exo_progress).visibility = View.GONE
        findViewById<TextView>(R.id.exo_position).visibility = View.GONE
        findViewById<TextView>(R.id.exo_duration).visibility = View.GONE
        findViewById<ImageButton>(R.id.playerController_footer_fastForward).visibility = View.GONE
        findViewById<ImageButton>(R.id.playerController_footer_rewind).visibility = View.GONE
        findViewById<ImageButton>(R.id.playerController_footer_subtitle).visibility = View.GONE
        findViewById<TextView>(R.id.playerController_footer_subtitle_badge).visibility = View.GONE
        findViewById<ImageView>(R.id.playerController_footer_live_status).visibility = View.VISIBLE
        findViewById<TextView>(R.id.playerController_footer_live).visibility = View.VISIBLE
    }

    /**
     * Wires the footer for the current title. setOnClickListener replaces earlier listeners, so
     * running this again on a reload rebinds the same buttons without stacking handlers. The last
     * block picks the extra footer setup per renderType.
     */
    private fun footerPlayer() {
        videoPlayerListener = VideoPlayerListener(this, sourceType)
        player.addListener(videoPlayerListener)
        if (findViewById<RelativeLayout>(R.id.playerController_footer).visibility == View.GONE) {
            findViewById<RelativeLayout>(R.id.playerController_footer).visibility = View.VISIBLE
        }
        val playerView = findViewById<PlayerView>(R.id.player_view)
        // Both the PlayerView's own increments and the custom buttons below step by
        // INCREMENT_PLAYER, which is 10000 ms. For example, a rewind tap at position 25000 seeks
        // to 15000.
        playerView.setRewindIncrementMs(INCREMENT_PLAYER)
        playerView.setFastForwardIncrementMs(INCREMENT_PLAYER)
        // titration.firstEnd is in seconds and is converted to milliseconds. For example, firstEnd
        // 95 seeks to 95000.
        findViewById<Button>(R.id.player_titration).setOnClickListener {
            product.titration?.let { titration ->
                player.seekTo(titration.firstEnd * 1000L)
            }
        }
        findViewById<ImageButton>(R.id.playerController_footer_rewind).setOnClickListener {
            val seekBack = player.currentPosition - INCREMENT_PLAYER
            player.seekTo(seekBack)
        }
        findViewById<ImageButton>(R.id.playerController_footer_fastForward).setOnClickListener {
            val seekFront = player.currentPosition + INCREMENT_PLAYER
            player.seekTo(seekFront)
        }
        findViewById<ImageButton>(R.id.playerController_footer_setting).setOnClickListener {
            openQualityPopup()
        }
        findViewById<ImageButton>(R.id.playerController_footer_volume).setOnClickListener {
            if (volume == 0) {
                volume = 1
                lastVolume = player.volume
                player.volume = 0F
                findViewById<ImageButton>(R.id.playerController_footer_volume).setImageResource(R.drawable.volume_mute)
            } else {
                volume = 0
                player.volume = lastVolume
                findViewById<ImageButton>(R.id.playerController_footer_volume).setImageResource(R.drawable.volume)
            }
        }
        // TEASER shares the local footer, whose subtitle controls depend on localSubtitles.
        // contentPlayer fills that list only in its LOCAL branch.
        data?.let {
            when (it.renderType) {
                STREAM, EKRAN -> {
                    footerPlayerOnline()
                }
                LOCAL, TEASER -> {
                    footerPlayerLocal()
                }
                LIVE -> {
                    footerMinimum()
                }
            }
        }
    }

    /**
     * With local subtitles, tapping the subtitle button pauses playback before the popup opens.
     * The popup's onDismiss resumes playback. Without subtitles, the button and its badge are
     * hidden.
     */
    private fun footerPlayerLocal() {
        if (!localSubtitles.isNullOrEmpty()) {
            subtitlePopupPlayer()
            setAutoBadge(findViewById(R.id.playerController_footer_subtitle_badge))
            findViewById<ImageButton>(R.id.playerController_footer_subtitle).setOnClickListener {
                stopPlayer()
                openSubtitlePopup()
            }
        } else {
            findViewById<ImageButton>(R.id.playerController_footer_subtitle).visibility = View.GONE
            findViewById<TextView>(R.id.playerController_footer_subtitle_badge).visibility = View.GONE
        }
    }

    /**
     * Same subtitle handling as the local footer, driven by stream.subtitle. For serials, each
     * episode button is shown only when serialData has the matching next or previous entry.
     */
    private fun footerPlayerOnline() {
        if (!stream.subtitle.isNullOrEmpty()) {
            subtitlePopupPlayer()
            setAutoBadge(findViewById(R.id.playerController_footer_subtitle_badge))
            findViewById<ImageButton>(R.id.playerController_footer_subtitle).setOnClickListener {
                stopPlayer()
                openSubtitlePopup()
            }
        } else {
            findViewById<ImageButton>(R.id.playerController_footer_subtitle).visibility = View.GONE
            findViewById<TextView>(R.id.playerController_footer_subtitle_badge).visibility = View.GONE
        }
        // episodeView is assigned in onZendaren. These clicks reach it only after that callback has
        // run for a serial.
        product.serialData?.let {
            if (it.next != null) {
                findViewById<ImageButton>(R.id.playerController_footer_next_episode).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        episodeStatus = NEXT
                        episodeView.openNextEpisode()
                    }
                }
            } else {
                findViewById<ImageButton>(R.id.playerController_footer_next_episode).visibility = View.GONE
            }
            if (it.previous != null) {
                findViewById<ImageButton>(R.id.playerController_footer_previous_episode).apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        episodeStatus = PREVIOUS
                        episodeView.openPreviousEpisode()
                    }
                }
            } else {
                findViewById<ImageButton>(R.id.playerController_footer_previous_episode).visibility = View.GONE
            }
        }
        findViewById<FrameLayout>(R.id.player_episode).setOnClickListener {
            episodeStatus?.let { it1 -> episodeView.releaseEpisodeAsType(it1) }
        }
    }

    /**
     * Maps a source key to a Uri. For HLS_TYPE and DASH_TYPE, single requires exactly one
     * stream.source entry with that MIME type and throws on zero or several matches. TEASER takes
     * index 0 of product.teaser, which throws on an empty list, and gives null when teaser is
     * null. Unlisted keys give null.
     */
    private fun getSource(type: String): Uri? {
        return when (type) {
            HLS_TYPE, DASH_TYPE -> {
                Uri.parse(stream.source.single { it.type == type }.src)
            }
            TEASER -> {
                product.teaser?.let { Uri.parse(it[0].url) }
            }
            LIVE -> {
                Uri.parse(live.link)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Turns each subtitle entry into a standalone text sample source. For LOCAL, src is read as a
     * file path; otherwise it is parsed as a url. Each source is labelled with srclang, so the
     * track selector can tell the languages apart.
     */
    private fun getSubtitle(list: ArrayList<Subtitle>, dataSource: DataSource.Factory, sourceType: String): ArrayList<MediaSource> {
        val sources = ArrayList<MediaSource>()
        // Local subtitles are SRT files on disk, online ones are WebVTT urls
        val mimeType = if (sourceType == LOCAL) MimeTypes.APPLICATION_SUBRIP else MimeTypes.TEXT_VTT
        list.forEach {
            val uri = if (sourceType == LOCAL)
                Uri.fromFile(File(it.src))
            else
                Uri.parse(it.src)
            // OFFSET_SAMPLE_RELATIVE means cue timestamps in the file count from the sample's own
            // start time. C.TIME_UNSET leaves the duration unknown.
            val textFormat = Format.createTextSampleFormat(null, mimeType, null, Format.NO_VALUE, Format.NO_VALUE, it.srclang, null, Format.OFFSET_SAMPLE_RELATIVE)
            val textMediaSource: MediaSource = SingleSampleMediaSource.Factory(dataSource).createMediaSource(uri, textFormat, C.TIME_UNSET)
            sources.add(textMediaSource)
        }
        return sources
    }

    /**
     * Shows the header and sets the title only when data.title is non-empty. The header_lock
     * button starts hidden. The visible header_unLock button calls lock, and once locked, the
     * header_lock button calls unLock.
     */
    private fun headerPlayer() {
        val headerView = findViewById<RelativeLayout>(R.id.playerController_header)
        if (headerView.visibility == View.GONE || headerView.visibility == View.INVISIBLE) {
            headerView.visibility = View.VISIBLE
        }
        findViewById<ImageButton>(R.id.playerController_header_lock).visibility = View.INVISIBLE
        data?.let {
            if (it.title != "") {
                findViewById<TextView>(R.id.playerController_header_title).apply {
                    text = it.title
                    textSize = HEADER_TEXT_SIZE
                    gravity = Gravity.CENTER
                }
            }
        }
        findViewById<ImageButton>(R.id.playerController_header_back).setOnClickListener {
            activity.onBackPressed()
        }
        findViewById<ImageButton>(R.id.playerController_header_lock).setOnClickListener {
            unLock()
        }
        findViewById<ImageButton>(R.id.playerController_header_unLock).setOnClickListener {
            lock()
        }
    }

    private fun hideGestureViews() {
        findViewById<FrameLayout>(R.id.volume_view).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.bright_view).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.duration_view).visibility = View.INVISIBLE
    }

    private fun hidePoster() {
        val image = findViewById<ImageView>(R.id.poster)
        Layout.hidePoster(image)
    }

    /**
     * Hides header and footer with GONE. notifyRelease and the retry button call this before
     * loading again, so stale controls stay hidden until the next render sequence shows them.
     */
    private fun hideViewController() {
        val header = findViewById<RelativeLayout>(R.id.playerController_header)
        header.visibility = View.GONE
        val footer = findViewById<RelativeLayout>(R.id.playerController_footer)
        footer.visibility = View.GONE
    }

    /**
     * Registers a pause hook on the host activity so that backgrounding the app pauses playback.
     * onDetachedFromWindow removes it during its one-time cleanup.
     */
    private fun listenOnActivityLifeCycle() {
        (activity as MainActivity).setActivityLifeCycle(object : ActivityLifeCycle() {
            override fun onPauseCall() {
                stopPlayer()
            }
        })
    }

    private fun liveTitlePlayer() {
        findViewById<TextView>(R.id.playerController_header_title).apply {
            text = live.title
            textSize = HEADER_TEXT_SIZE
            gravity = Gravity.CENTER
        }
    }

    /**
     * Hides the right-hand header controls and the footer, and shows only the unlock button.
     * Setting isLock lets the gesture handler see the locked state. INVISIBLE keeps the footer's
     * space in the layout.
     */
    private fun lock() {
        findViewById<LinearLayout>(R.id.playerController_header_right).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.playerController_header_unLock).visibility = View.INVISIBLE
        findViewById<ImageButton>(R.id.playerController_header_lock).visibility = View.VISIBLE
        val footer = findViewById<RelativeLayout>(R.id.playerController_footer)
        val color = ResourcesCompat.getColor(footer.resources, R.color.dark_transparent, null)
        footer.setBackgroundColor(color)
        footer.visibility = View.INVISIBLE
        isLock = true
    }

    /**
     * Reverses lock. Every render sequence ends here, so a freshly rendered title starts with its
     * controls unlocked.
     */
    private fun unLock() {
        findViewById<LinearLayout>(R.id.playerController_header_right).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.playerController_header_unLock).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.playerController_header_lock).visibility = View.INVISIBLE
        val footer = findViewById<RelativeLayout>(R.id.playerController_footer)
        footer.background = ResourcesCompat.getDrawable(footer.resources, 2131099864, null)
        footer.visibility = View.VISIBLE
        isLock = false
    }

    /**
     * Called by EpisodeView's release callback with the Data of another episode. The old models
     * are cleared and the tickers cancelled and dropped first. stop(true) then resets the player's
     * position and source before setData starts loading the new title. The episode flags are reset
     * and the controls hidden until the new render runs.
     */
    private fun notifyRelease(data: Data) {
        clearReference()
        stopAllThread(BOTH)
        clearTickers()
        player.stop(true)
        setData(data)
        resetEpisode()
        hideViewController()
    }

    private fun openQualityPopup() {
        fgPopupQuality.openPopup()
    }

    private fun openSubtitlePopup() {
        fgPopupSubtitle.openPopup()
    }

    /**
     * The setting badge starts with the "auto" string. The listener only uses onChangeQuality,
     * which writes the chosen label into the badge, and onDismiss. onDismiss resumes playback and
     * hides the navigation bar only when isDismiss is true.
     */
    private fun qualityPlayer() {
        setAutoBadge(findViewById(R.id.playerController_footer_setting_badge))
        val fgPopupListener: FgPopupListener = object : FgPopupListener {
            override fun onChangeQuality(quality: String) {
                val badgeTextView = findViewById<TextView>(R.id.playerController_footer_setting_badge)
                badgeTextView.let {
                    it.visibility = View.VISIBLE
                    it.typeface = ResourcesCompat.getFont(it.context, R.font.dagoo_bold)
                    it.gravity = Gravity.CENTER
                    it.text = quality
                    it.setTextColor(Color.BLACK)
                }
            }

            override fun onChangeTextSize(size: Float) {

            }

            override fun onChangeTextColor(color: Int) {

            }

            override fun onChangeBackgroundText(color: Int) {

            }

            override fun onChangeSubtitle(subtitle: String) {

            }

            override fun onDismiss(isDismiss: Boolean) {
                if (isDismiss) {
                    startPlayer()
                    Layout.hideNavigation(activity)
                }
            }
        }
        val externalModel = Triple("setting", trackSelector, fgPopupListener)
        fgPopupQuality = FgPopup(context, activity, externalModel, settingDialog)
    }

    /**
     * Applies Layout.subtitleView styling to the exo_subtitles view only when the current render
     * type actually has subtitles.
     */
    private fun subtitlePlayer() {
        data?.let {
            when (it.renderType) {
                STREAM, EKRAN -> {
                    if (!stream.subtitle.isNullOrEmpty()) {
                        Layout.subtitleView(reactContext, findViewById<SubtitleView>(R.id.exo_subtitles))
                    }
                }
                LOCAL -> {
                    if (!localSubtitles.isNullOrEmpty()) {
                        Layout.subtitleView(reactContext, findViewById<SubtitleView>(R.id.exo_subtitles))
                    }
                }
            }
        }
    }

    /**
     * The listener remembers the last text and background colors so that every change can rebuild
     * a complete CaptionStyleCompat. For example, picking red text with no background chosen yet
     * gives red on black. Picking blue background afterwards gives red on blue. A new color equal
     * to the other remembered color is not applied, and the previous style stays.
     */
    private fun subtitlePopupPlayer() {
        val typeFace = ResourcesCompat.getFont(context, R.font.dagoo_bold)
        val fgPopupListener: FgPopupListener = object : FgPopupListener {
            var currentBackgroundColor: Int? = null
            var currentTextColor: Int? = null

            override fun onChangeBackgroundText(color: Int) {
                currentBackgroundColor = color
                if (currentTextColor != null) {
                    if (currentTextColor != color) {
                        val style = CaptionStyleCompat(currentTextColor!!, color, Color.TRANSPARENT,
                            CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, typeFace)
                        findViewById<PlayerView>(R.id.player_view).subtitleView.setStyle(style)
                    }
                } else {
                    val style = CaptionStyleCompat(Color.WHITE, color, Color.TRANSPARENT,
                        CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, typeFace)
                    findViewById<PlayerView>(R.id.player_view).subtitleView.setStyle(style)
                }
            }

            // The value "off" hides both the subtitle view and its badge. Any other value shows
            // the view and writes that value into the badge.
            override fun onChangeSubtitle(subtitle: String) {
                if (subtitle != "off") {
                    if (findViewById<SubtitleView>(R.id.exo_subtitles).visibility == View.GONE) {
                        findViewById<SubtitleView>(R.id.exo_subtitles).visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.playerController_footer_subtitle_badge).apply {
                        visibility = View.VISIBLE
                        typeface = typeFace
                        gravity = Gravity.CENTER
                        text = subtitle
                        setTextColor(Color.BLACK)
                    }
                } else {
                    findViewById<SubtitleView>(R.id.exo_subtitles).visibility = View.GONE
                    findViewById<TextView>(R.id.playerController_footer_subtitle_badge).visibility = View.GONE
                }
            }

            override fun onChangeTextColor(color: Int) {
                currentTextColor = color
                if (currentBackgroundColor != null) {
                    if (currentBackgroundColor != color) {
                        val style = CaptionStyleCompat(color, currentBackgroundColor!!, Color.TRANSPARENT,
                            CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, typeFace)
                        findViewById<PlayerView>(R.id.player_view).subtitleView.setStyle(style)
                    }
                } else {
                    val style = CaptionStyleCompat(color, Color.BLACK, Color.TRANSPARENT,
                        CaptionStyleCompat.EDGE_TYPE_NONE, Color.WHITE, typeFace)
                    findViewById<PlayerView>(R.id.player_view).subtitleView.setStyle(style)
                }
            }

            // setFractionalTextSize takes the text height as a fraction of the subtitle view's
            // height, not a pixel size.
            override fun onChangeTextSize(size: Float) {
                findViewById<PlayerView>(R.id.player_view).subtitleView.setFractionalTextSize(size)
            }

            // Unlike the quality popup, this resumes playback on every dismiss, whatever isDismiss
            // says. This matches the pause done when the subtitle button was tapped.
            override fun onDismiss(isDismiss: Boolean) {
                startPlayer()
                Layout.hideNavigation(activity)
            }

            override fun onChangeQuality(quality: String) {

            }
        }
        // The popup is built only for STREAM or EKRAN with a non-null stream.subtitle, or for
        // LOCAL with non-null localSubtitles. Other types leave fgPopupSubtitle unassigned.
        data?.let {
            when (it.renderType) {
                STREAM, EKRAN -> {
                    stream.subtitle?.let { subtitles ->
                        val subtitleModel: Pair<DefaultTrackSelector, List<Subtitle>> = Pair(trackSelector, subtitles)
                        val externalModel = Triple("subtitle", subtitleModel, fgPopupListener)
                        fgPopupSubtitle = FgPopup(context, activity, externalModel, subtitleDialog)
                    }
                }
                LOCAL -> {
                    localSubtitles?.let { subtitles ->
                        val subtitleModel: Pair<DefaultTrackSelector, List<Subtitle>> = Pair(trackSelector, subtitles)
                        val externalModel = Triple("subtitle", subtitleModel, fgPopupListener)
                        fgPopupSubtitle = FgPopup(context, activity, externalModel, subtitleDialog)
                    }
                }
            }
        }
    }

    /**
     * Gives GestureImp access to the window, the player and the PlayerView size through
     * GestureOnPlayer, and applies its results back to the screen. The touch listener is installed
     * only when data is set, and GestureImp is told the renderType.
     */
    private fun touchPlayer() {
        hideGestureViews()
        val gestureOnPlayer: GestureOnPlayer = object : GestureOnPlayer {
            override fun getAttributeAndContentResolver(): Pair<WindowManager.LayoutParams, ContentResolver> {
                val attributes = activity.window.attributes
                val contentResolver = activity.contentResolver
                return Pair(attributes, contentResolver)
            }

            override fun getBrightness(): Float {
                return activity.window.attributes.screenBrightness
            }

            override fun getCurrentDuration(): Long {
                return player.duration
            }

            override fun getCurrentPosition(): Long {
                return player.currentPosition
            }

            override fun getPlayerHeight(): Int {
                return findViewById<PlayerView>(R.id.player_view).height
            }

            override fun getPlayerWidth(): Int {
                return findViewById<PlayerView>(R.id.player_view).width
            }

            override fun getVolume(): Float {
                return player.volume
            }

            override fun isLock(): Boolean {
                return this@VideoPlayerView.isLock
            }

            // Brightness arrives in the 0 to 1 range and is scaled to a percent, which picks the
            // icon and sets the progress bar. For example, 0.45 becomes 45, selects the third icon
            // branch and sets progress to 45.
            override fun onChangeBrightness(brightness: Float) {
                val percent = 100 * brightness
                Layout.setBrightness(activity, LOCAL, brightness)
                if (percent == 0F) {
                    findViewById<ImageView>(R.id.bright_icon).setBackgroundResource(2131099767)
                } else if (percent > 0 && percent < 30F) {
                    findViewById<ImageView>(R.id.bright_icon).setBackgroundResource(2131099764)
                } else if (percent > 30F && percent < 50F) {
                    findViewById<ImageView>(R.id.bright_icon).setBackgroundResource(2131099766)
                } else {
                    findViewById<ImageView>(R.id.bright_icon).setBackgroundResource(2131099765)
                }
                findViewById<ProgressBar>(R.id.progress_bright).progress = percent.toInt()
            }

            // The icon shows whether the target lies ahead of or behind the current position, and
            // the label shows the target time before the seek. For example, a target of 90000 at
            // position 60000 takes the first icon.
            override fun onChangeDuration(position: Long) {
                if (position > player.currentPosition) {
                    findViewById<ImageView>(R.id.icon_duration).setBackgroundResource(2131099773)
                } else {
                    findViewById<ImageView>(R.id.icon_duration).setBackgroundResource(2131099785)
                }
                findViewById<TextView>(R.id.text_duration).text = Constants.generatePlayerTime(position)
                player.seekTo(position)
            }

            // A tap gesture toggles between play and pause by flipping playWhenReady.
            override fun onChangePlayReady() {
                player.playWhenReady = !player.playWhenReady
            }

            // Uses the same 0 to 1 scaling as brightness and also updates the footer volume
            // button. For example, 0.25 becomes 25, selects the middle branch and sets the volume
            // to 0.25.
            override fun onChangeVolume(newVolume: Float) {
                val percent = 100 * newVolume
                if (percent == 0F) {
                    findViewById<ImageButton>(R.id.playerController_footer_volume).setImageResource(R.drawable.volume_mute)
                    findViewById<ImageView>(R.id.volume_icon).setBackgroundResource(2131099799)
                } else if (percent > 1 && percent < 40) {
                    findViewById<ImageButton>(R.id.playerController_footer_volume).setImageResource(R.drawable.volume)
                    findViewById<ImageView>(R.id.volume_icon).setBackgroundResource(2131099797)
                } else {
                    findViewById<ImageButton>(R.id.playerController_footer_volume).setImageResource(R.drawable.volume)
                    findViewById<ImageView>(R.id.volume_icon).setBackgroundResource(2131099798)
                }
                findViewById<ProgressBar>(R.id.progress_volume).progress = percent.toInt()
                player.volume = newVolume
            }

            override fun onEndMove() {
                hideGestureViews()
            }

            override fun onStartMove(type: String) {
                showGestureViewPerType(type)
            }

            // Writes the given layout parameters straight back to the activity window, for example
            // to restore the starting brightness.
            override fun setBrightnessAsInitial(layoutParams: WindowManager.LayoutParams) {
                activity.window.attributes = layoutParams
            }
        }
        val gesture = Pair(reactContext, gestureOnPlayer)
        data?.let {
            findViewById<PlayerView>(R.id.player_view).setOnTouchListener(GestureImp(gesture, it.renderType))
        }
    }

    /**
     * Captures brightness before any gesture can change it, so detach can restore it. This also
     * registers the pause hook; the cast to MainActivity throws for any other activity.
     */
    private fun renderLayout() {
        currentBright = Layout.getBrightness(activity)
        Layout.reRenderLayout(this, this, this, isActive)
        Layout.hideNavigation(activity)
        listenOnActivityLifeCycle()
    }

    /**
     * Live playback creates only the one-second player ticker and has no subtitles, gestures or
     * minute seek. With allowStartMechanism left false, no coroutine starts here; the ticker waits
     * until tracker consumes it.
     */
    private fun renderLive() {
        startAllThread(PLAYER)
        changeVisibilityHeaderPlayer()
        liveTitlePlayer()
        contentPlayer()
        footerPlayer()
        qualityPlayer()
        hidePoster()
        unLock()
    }

    /**
     * Does nothing while data is null or when renderType matches none of the listed types.
     */
    private fun renderPlayer() {
        data?.let {
            when (it.renderType) {
                STREAM, EKRAN -> {
                    renderWithExtensions()
                }
                TEASER, LOCAL -> {
                    renderWithOutExtensions()
                }
                LIVE -> {
                    renderLive()
                }
            }
        }
    }

    /**
     * Order matters. startAllThread(BOTH) must come before sendToKafka, which does nothing while
     * tickerKafka is null. contentPlayer prepares the source before the footer and subtitle steps
     * read subtitle state. seekFromMinute applies a resume point that arrived before rendering.
     */
    private fun renderWithExtensions() {
        startAllThread(BOTH)
        changeVisibilityHeaderPlayer()
        contentPlayer()
        footerPlayer()
        subtitlePlayer()
        touchPlayer()
        qualityPlayer()
        hidePoster()
        sendToKafka()
        seekFromMinute()
        unLock()
    }

    /**
     * Used for TEASER and LOCAL. It starts no tickers, sends nothing to sendToKafkaLambda and does
     * no minute seek, so tracker's checks do not run for these types.
     */
    private fun renderWithOutExtensions() {
        changeVisibilityHeaderPlayer()
        contentPlayer()
        footerPlayer()
        subtitlePlayer()
        touchPlayer()
        qualityPlayer()
        hidePoster()
        unLock()
    }

    private fun resetEpisode() {
        isLockCalculateEndNextPosition = false
        lastEndPosition = 0L
    }

    /**
     * videoTime is multiplied by ONE_MINUTE, so it is treated as minutes. For example, 12 seeks to
     * 720000 ms. Nothing happens until onMinute has stored a value.
     */
    private fun seekFromMinute() {
        minute?.let {
            player.seekTo(it.videoTime.toInt() * ONE_MINUTE)
        }
    }

    /**
     * Launches a Main-thread coroutine that hands the minute ticker, the data and this view to
     * sendToKafkaLambda. A previous still-active job is cancelled first. Nothing is launched while
     * data or tickerKafka is null.
     */
    private fun sendToKafka() {
        data?.let { data ->
            tickerKafka?.let { tickerKafka ->
                jobKafka?.let {
                    if (it.isActive) it.cancel()
                }
                jobKafka = CoroutineScope(Dispatchers.Main).launch {
                    sendToKafkaLambda(tickerKafka, data, this@VideoPlayerView)
                }
            }
        }
    }

    private fun setAutoBadge(view: TextView) {
        view.typeface = ResourcesCompat.getFont(view.context, R.font.dagoo_bold)
        view.gravity = Gravity.CENTER
        view.text = view.context.getString(R.string.auto)
        view.setTextColor(Color.BLACK)
    }

    private fun setSourceTypeAsLive() {
        sourceType = LIVE
    }

    /**
     * DASH is preferred whenever any source entry has the DASH MIME type; otherwise HLS is used.
     * For example, sources of HLS plus DASH give DASH. getSource then requires exactly one entry
     * of the chosen type.
     */
    private fun setSourceTypeAsStream() {
        sourceType = if (stream.source.any { it.type == DASH_TYPE }) {
            DASH
        } else {
            HLS
        }
    }

    /**
     * Replaces the spinner with the error panel. The message is traced as follows: LOCAL gives
     * errorLocal. No data gives no text. With errorFrom set, which only onErrorOak passes, it is
     * errorLive for LIVE and errorOak otherwise. Every other case gives errorSaba.
     */
    fun showError(errorFrom: String? = null) {
        findViewById<ProgressBar>(R.id.progressBarVideo).visibility = View.GONE
        findViewById<FrameLayout>(R.id.error_view).visibility = View.VISIBLE
        val errorTextView = findViewById<TextView>(R.id.error_textview)
        val text = when (getPlayerType()) {
            LOCAL -> reactContext.getString(R.string.errorLocal)
            else -> {
                if (data != null) {
                    if (errorFrom != null) {
                        if (data?.renderType == LIVE)
                            reactContext.getString(R.string.errorLive)
                        else
                            reactContext.getString(R.string.errorOak)
                    } else
                        reactContext.getString(R.string.errorSaba)
                } else null
            }
        }
        errorTextView.text = text
        // Retry stops the tickers that the render type started: both tickers for STREAM and EKRAN,
        // the player ticker for LIVE, and none for LOCAL or TEASER. It then clears state and runs
        // setData again with the same Data.
        findViewById<Button>(R.id.tryAgain_button).setOnClickListener {
            data?.let { data ->
                when (data.renderType) {
                    STREAM -> {
                        stopAllThread(BOTH)
                    }
                    LIVE -> {
                        stopAllThread(PLAYER)
                    }
                    EKRAN -> {
                        stopAllThread(BOTH)
                    }
                }
                clearTickers()
                clearReference()
                hideViewController()
                setData(data)
            }
            findViewById<FrameLayout>(R.id.error_view).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progressBarVideo).visibility = View.VISIBLE
        }
        findViewById<Button>(R.id.back_button).setOnClickListener {
            activity.onBackPressed()
        }
    }

    /**
     * Shows the overlay named by GestureImp's move type. Unknown type strings show nothing.
     */
    private fun showGestureViewPerType(type: String) {
        when (type) {
            "brightness" -> {
                findViewById<FrameLayout>(R.id.bright_view).visibility = View.VISIBLE
            }
            "volume" -> {
                findViewById<FrameLayout>(R.id.volume_view).visibility = View.VISIBLE
            }
            "duration" -> {
                findViewById<FrameLayout>(R.id.duration_view).visibility = View.VISIBLE
            }
        }
    }

    /**
     * ticker(delay, 0) emits immediately and then at each period: every SECOND (1000 ms) for the
     * player ticker and every ONE_MINUTE (60000 ms) for the other. Coroutines are launched here
     * only when allowStartMechanism is true.
     */
    fun startAllThread(type: String, allowStartMechanism: Boolean = false) {
        when (type) {
            BOTH -> {
                tickerPlayer = ticker(SECOND, 0)
                tickerKafka = ticker(ONE_MINUTE, 0)
                if (allowStartMechanism) startMechanism(BOTH)
            }
            PLAYER -> {
                tickerPlayer = ticker(SECOND, 0)
                if (allowStartMechanism) startMechanism(PLAYER)
            }
        }
    }

    private fun startMechanism(type: String) {
        when (type) {
            BOTH -> {
                sendToKafka()
                tracker()
            }
            PLAYER -> {
                tracker()
            }
        }
    }

    /**
     * Playback start and stop errors are printed and turned into the generic error panel.
     */
    fun startPlayer() {
        try {
            player.playWhenReady = true
        } catch (e: Exception) {
            e.printStackTrace()
            showError()
        }
    }

    /**
     * Cancelling a ticker channel ends the for loop of the coroutine consuming it. The job and
     * ticker references stay set until clearTickers drops them.
     */
    fun stopAllThread(type: String) {
        try {
            when (type) {
                BOTH -> {
                    tickerPlayer?.cancel()
                    tickerKafka?.cancel()
                }
                PLAYER -> {
                    tickerPlayer?.cancel()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun stopPlayer() {
        try {
            player.playWhenReady = false
        } catch (e: Exception) {
            e.printStackTrace()
            showError()
        }
    }

    /**
     * Restarts the one-second polling coroutine on the Main dispatcher. Nothing happens while
     * tickerPlayer is null. Each tick reads the position once and acts only for STREAM and LIVE,
     * so an EKRAN title gets no tracker handling.
     */
    fun tracker() {
        try {
            jobPlayer?.let {
                if (it.isActive) it.cancel()
            }
            jobPlayer = CoroutineScope(Dispatchers.Main).launch {
                tickerPlayer?.let { ticker ->
                    for (event in ticker) {
                        val currentPosition = player.currentPosition
                        data?.let {
                            when (it.renderType) {
                                STREAM -> {
                                    // Skip over the first indicated range that contains the current position
                                    indication?.let { list ->
                                        for (i in list) {
                                            // Indication bounds are in seconds and are inclusive
                                            // at both ends. For example, start 30 and end 90 make
                                            // a position of 45000 seek to 90000.
                                            val start = i.start * 1000L
                                            val end = i.end * 1000L
                                            if (start <= currentPosition && end >= currentPosition) {
                                                player.seekTo(i.end * 1000L)
                                                break
                                            }
                                        }
                                    }
                                    // The titration button is visible from firstStart to firstEnd,
                                    // both in seconds. For example, with 5 and 95 it appears at
                                    // 5000 ms and hides from 95000 ms. Tapping it seeks to
                                    // firstEnd.
                                    product.titration?.let { titration ->
                                        if (currentPosition >= titration.firstStart * 1000L) {
                                            if (findViewById<Button>(R.id.player_titration).visibility == View.GONE) {
                                                findViewById<Button>(R.id.player_titration).visibility = View.VISIBLE
                                            }
                                        }
                                        if (currentPosition >= titration.firstEnd * 1000L) {
                                            findViewById<Button>(R.id.player_titration).visibility = View.GONE
                                        }
                                        // A lastStart of 0 or null disables the vote and episode
                                        // prompts. For example, lastStart 3000 gives 3000000 ms:
                                        // the vote shows from 2940000 to 3000000, as showVote when
                                        // a vote exists and showFirstVote otherwise. The episode
                                        // window runs from 3000000 to 3008000, or for as long as
                                        // the episode countdown is running.
                                        titration.lastStart?.let {
                                            if (it != 0L) {
                                                val startAsMTS: Long = it * 1000L
                                                val endAsMTS: Long = startAsMTS + END_NEXT_EPISODE_POSITION
                                                if ((startAsMTS - ONE_MINUTE <= currentPosition && startAsMTS >= currentPosition)) {
                                                    if (vote != null) {
                                                        voteView.showVote()
                                                    } else {
                                                        voteView.showFirstVote()
                                                    }
                                                } else {
                                                    voteView.hideVote()
                                                }
                                                if (product.isSerial) {
                                                    if ((startAsMTS <= currentPosition && endAsMTS >= currentPosition) || episodeView.progressBarCountDownStatus) {
                                                        // previousStatus selects the previous-episode
                                                        // prompt; otherwise the vote is hidden and the
                                                        // next-episode prompt shown. Each prompt appears
                                                        // only when serialData has that neighbour.
                                                        if (episodeView.previousStatus) {
                                                            if (product.isSerial && product.serialData != null) {
                                                                product.serialData?.let {
                                                                    if (it.previous != null) {
                                                                        episodeView.showPreviousEpisode()
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            voteView.hideVote()
                                                            if (product.isSerial && product.serialData != null) {
                                                                product.serialData?.let {
                                                                    if (it.next != null) {
                                                                        episodeView.showNextEpisode()
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        // Outside the window, and only when
                                                        // episodeView.allow is false, the episode flags are
                                                        // reset and the episode view unlocked for the next
                                                        // time the window is reached.
                                                        if (!episodeView.allow) {
                                                            resetEpisode()
                                                            episodeView.unLockEpisode()
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                LIVE -> {
                                    // Makes the live indicator blink once per tick. Alpha is set
                                    // to fully opaque, the indicator fades to transparent over 600
                                    // ms, and it is set to GONE when the fade ends.
                                    val footerVisibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.playerController_footer_live_status).let { imageView ->
                                        imageView.alpha = 0f
                                        imageView.visibility = footerVisibility
                                        imageView.animate()
                                            .alpha(.1f)
                                            .setDuration(600)
                                            .setListener(null)
                                        imageView.alpha = 1f
                                        imageView.animate()
                                            .alpha(0f)
                                            .setDuration(600)
                                            .setListener(object : AnimatorListenerAdapter() {
                                                override fun onAnimationEnd(animation: Animator?) {
                                                    imageView.visibility = View.GONE
                                                }
                                            })
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onKafka() {

    }

    /**
     * The player is released and the window layout and brightness restored on every detach.
     * Stopping tickers, clearing state, removing the player listener and unregistering the
     * lifecycle hook run only on the first detach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isActive = false
        player.release()
        Layout.resetLayout(activity)
        Layout.setBrightness(activity, "exit", currentBright)
        if (isAllowExecuteOnWindowAttach) {
            isAllowExecuteOnWindowAttach = false
            data?.let { data ->
                when (data.renderType) {
                    STREAM -> {
                        stopAllThread(BOTH)
                    }
                    LIVE -> {
                        stopAllThread(PLAYER)
                    }
                    EKRAN -> {
                        stopAllThread(BOTH)
                    }
                }
            }
            clearTickers()
            clearReference()
            if (::videoPlayerListener.isInitialized) {
                player.removeListener(videoPlayerListener)
            }
            (activity as MainActivity).removeActivityLifeCycle()
        }
        removeAllViews()
    }

    /**
     * Stores the product but does not render; the stream callback triggers rendering. For serials
     * with serialData, it builds the EpisodeView, whose release callback loads another episode
     * through notifyRelease.
     */
    override fun onZendaren(product: Product) {
        this.product = product
        if (product.isSerial) {
            product.serialData?.let {
                episodeView = EpisodeView.Builder()
                    .setContext(reactContext)
                    .setController(videoPlayerController)
                    .setReleasePlayer { data ->
                        notifyRelease(data)
                    }
                    .setView(findViewById(R.id.player_episode))
                    .setSerialData(it)
                    .withNextEpisode(true)
                    .withPreviousEpisode(true)
                    .build()
            }
        }
    }

    /**
     * Teasers render immediately. contentPlayer's else branch plays the first teaser url over
     * HTTP.
     */
    override fun onZendarenTeaser(product: Product) {
        this.product = product
        sourceType = TEASER
        renderPlayer()
    }

    override fun onErrorZendaren() {
        showError()
    }

    override fun onErrorLive() {
        showError()
    }

    /**
     * This is the only error callback that passes FROM_OAK, which selects errorOak or errorLive in
     * showError.
     */
    override fun onErrorOak() {
        showError(FROM_OAK)
    }

    /**
     * Stored for tracker, which skips playback past any listed range on each tick.
     */
    override fun onIndication(indication: ArrayList<Indication>) {
        this.indication = indication
    }

    override fun onLive(live: Live) {
        this.live = live
        setSourceTypeAsLive()
        renderPlayer()
    }

    /**
     * Seeks as soon as the value arrives. renderWithExtensions seeks again after preparing, so the
     * resume point applies whichever of the two comes first.
     */
    override fun onMinute(minute: Minute) {
        this.minute = minute
        seekFromMinute()
    }

    override fun onOak(stream: Stream) {
        this.stream = stream
        setSourceTypeAsStream()
        renderPlayer()
    }

    /**
     * vote may be null, and the VoteView is built either way. tracker then shows showFirstVote
     * instead of showVote.
     */
    override fun onDorteto(vote: Vote?) {
        this.vote = vote
        voteView = VoteView.Builder()
            .setContext(reactContext)
            .setController(videoPlayerController)
            .setView(findViewById(R.id.player_vote))
            .setVote(vote)
            .build()
    }

    /**
     * Regaining focus, for example after a popup dialog closes, hides the navigation bar again.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            Layout.hideNavigation(activity)
        }
    }

    /**
     * Entry point for a title. The poster and spinner show only for a non-empty poster. STREAM and
     * EKRAN build the same controller except for asStream versus asEkran. LOCAL needs no
     * controller and renders at once. LIVE builds a controller only when data.path is non-null.
     * Any other render type, such as TEASER, builds a teaser controller.
     */
    fun setData(data: Data) {
        this.data = data
        if (data.poster != "") {
            Layout.showPoster(reactContext, findViewById(R.id.poster), data.poster)
            findViewById<ProgressBar>(R.id.progressBarVideo).visibility = View.VISIBLE
        }
        headerPlayer()
        when (data.renderType) {
            STREAM -> {
                videoPlayerController = VideoPlayerController.Builder(this)
                    .setMinuteToken(activity.getString(R.string.minute_token))
                    .setSecret(data.secret)
                    .setUserId(data.userID)
                    .asStream(data.alias).build()
            }
            EKRAN -> {
                videoPlayerController = VideoPlayerController.Builder(this)
                    .setMinuteToken(activity.getString(R.string.minute_token))
                    .setSecret(data.secret)
                    .setUserId(data.userID)
                    .asEkran(data.alias).build()
            }
            LOCAL -> {
                sourceType = LOCAL
                renderPlayer()
            }
            LIVE -> {
                data.path?.let {
                    videoPlayerController = VideoPlayerController.Builder(this)
                        .asLive(it).build()
                }
            }
            else -> {
                videoPlayerController = VideoPlayerController.Builder(this)
                    .asTeaser(data.alias).build()
            }
        }
    }

    /**
     * Only drops references. Callers cancel through stopAllThread first, as notifyRelease, the
     * retry button and onDetachedFromWindow do, before calling this.
     */
    fun clearTickers() {
        tickerKafka = null
        tickerPlayer = null
        jobKafka = null
        jobPlayer = null
    }

    /**
     * Null until setData has stored data, and after clearReference.
     */
    fun getPlayerType(): String? {
        return data?.renderType
    }

    /**
     * Time constants are in milliseconds: SECOND and ONE_MINUTE set the ticker periods,
     * INCREMENT_PLAYER is the 10 s seek step, and END_NEXT_EPISODE_POSITION is the 8 s window for
     * the episode prompt.
     */
    companion object {
        const val HEADER_TEXT_SIZE = 20.0f
        const val MINUTE_START = 9999
        const val PLAYER = "player"
        const val BOTH = "both"
        const val NEXT = "next"
        const val PREVIOUS = "previous"
        const val HLS = "hls"
        const val DASH = "dash"
        const val LOCAL = "local"
        const val LIVE = "live"
        const val STREAM = "stream"
        const val TEASER = "teaser"
        const val EKRAN = "ekran"
        const val HLS_TYPE = "application/x-mpegURL"
        const val DASH_TYPE = "application/dash+xml"
        const val RESET = true
        const val INCREMENT_PLAYER = 10000
        const val FROM_OAK = "from_oak"
        const val END_NEXT_EPISODE_POSITION = 8000L
        const val SECOND = 1000L
        const val ONE_MINUTE = 60000L
        const val START = 0L
    }
}
