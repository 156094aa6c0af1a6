/*
 * Wraps an ExoPlayer in a full-screen layout that inflates the player bindings, hides the system
 * bars and builds its own dependencies in its init block. setConfiguration stores a Configuration
 * and, for the render types STREAM, TEASER, EKRAN or LOCAL, wires a PlayerController with its
 * sub-controllers and notify callbacks. playStream then stores the stream, derives sourceType and
 * hands off to a setup action, while initializePlayer builds the main and subtitle media sources
 * and prepares the player. One resume entry under the "FG_PLAYER" preference key is written by
 * saveKeepWatch and read back by restoreKeepWatch. Coroutine jobs and signal channels held in
 * fields are cancelled by stopSignals, which onDetachedFromWindow calls before it releases the
 * player.
 */
package co.selmeno.player

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.text.BidiFormatter
import android.text.TextDirectionHeuristics
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.core.content.res.ResourcesCompat

import co.selmeno.filmgardi.R
import co.selmeno.player.dialog.model.DialogListData
import co.selmeno.player.model.KeepWatch
import co.selmeno.player.model.Source
import co.selmeno.player.model.Subtitle
import co.selmeno.player.model.data.Configuration
import co.selmeno.player.model.indication.Indication
import co.selmeno.player.model.ip.Ip
import co.selmeno.player.model.minute.Minute
import co.selmeno.player.model.product.Product
import co.selmeno.player.model.stream.Stream
import co.selmeno.player.model.dorteto.vote.Vote
import co.selmeno.tools.model.Client

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource
import com.google.android.exoplayer2.source.SingleSampleMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.CaptionStyleCompat
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.gson.Gson

import io.sentry.Sentry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.player.controls.AttachListenersAction
import app.player.controls.BindForegroundPlayer
import app.player.controls.DislikeClickListener
import app.player.controls.LikeClickListener
import app.player.controls.LockClickListener
import app.player.controls.PlayerRefreshAction
import app.player.controls.PlayerSetupAction
import app.player.controls.RefreshPlayerUi
import app.player.controls.ResetPlayerAction
import app.player.controls.SessionEndAction
import app.player.controls.ShowErrorMessage
import app.player.controls.ShowPlaybackError
import app.player.controls.SpeedCallback
import app.player.controls.SpeedDismissCallback
import app.player.controls.SubtitleCallback
import app.player.controls.SubtitleDismissCallback
import app.player.controls.api.PlayerService
import app.player.controls.bridge.EkranZendarenErrorNotify
import app.player.controls.bridge.EkranZendarenNotify
import app.player.controls.bridge.EkranIndicationNotify
import app.player.controls.bridge.EkranIpNotify
import app.player.controls.bridge.EkranMinuteNotify
import app.player.controls.bridge.EkranOakErrorNotify
import app.player.controls.bridge.EkranOakNotify
import app.player.controls.bridge.EkranOakStartNotify
import app.player.controls.bridge.EkranDortetoNotify
import app.player.controls.bridge.LocalErrorNotify
import app.player.controls.bridge.LocalNotify
import app.player.bridge.PlayerController
import app.player.controls.bridge.StreamZendarenErrorNotify
import app.player.controls.bridge.StreamZendarenNotify
import app.player.controls.bridge.StreamIndicationNotify
import app.player.controls.bridge.StreamIpNotify
import app.player.controls.bridge.StreamMinuteNotify
import app.player.controls.bridge.StreamOakErrorNotify
import app.player.controls.bridge.StreamOakNotify
import app.player.controls.bridge.StreamDortetoNotify
import app.player.controls.bridge.TeaserZendarenErrorNotify
import app.player.controls.bridge.TeaserZendarenNotify
import app.zendaren.controller.ZendarenController
import app.player.controls.bridge.zendaren.ZendarenLoadCoroutine
import app.player.controls.bridge.indication.IndicationController
import app.player.controls.bridge.local.LocalController
import app.player.controls.bridge.local.LocalLoadCoroutine
import app.player.controls.bridge.minute.MinuteController
import app.oak.stream.OakController
import app.player.controls.bridge.status.StatusController
import app.dorteto.controller.DortetoController
import app.player.controls.di.component.PlayerComponent
import app.player.controls.di.component.PlayerComponentImpl
import dialogmin.MinimumDialog
import app.player.controls.media.MediaSourceFactory
import app.repository.zendaren.ZendarenRepository
import app.repository.indication.IndicationRepository
import app.player.controls.repository.minute.MinuteRepository
import app.player.controls.repository.oak.OakRepository
import app.player.controls.repository.session.SessionRepository
import app.player.controls.repository.status.StatusRepository
import app.player.controls.repository.dorteto.DortetoRepository
import app.download.dao.DownloadDao
import app.database.DatabaseModule
import app.database.DatabaseModuleBuilder
import app.player.extensions.asUrl
import app.player.extensions.hide
import app.player.extensions.show
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.player.settings.store.currentSettings
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.player.binding2.PlayerControllerBinding
import app.player.binding2.VideoPlayerBinding

import java.io.File

import unnamed.VoteClickListener

/**
 * Needs an Activity context: init and several methods cast context to Activity and touch its
 * window, so inflating this view with any other context throws during construction.
 */
class PlayerView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {

    /**
     * Nullable because inflation in init is wrapped in a try. If inflation throws, both bindings
     * stay null and the non-null getters below throw NullPointerException on first use.
     */
    var _videoPlayerBinding: VideoPlayerBinding? = null
    /**
     * Bound to the same root view as the player binding, so both bindings reach views of one
     * inflated layout.
     */
    var _videoPlayerControllerBinding: PlayerControllerBinding? = null
    val videoPlayerBinding: VideoPlayerBinding
        get() = _videoPlayerBinding!!
    val videoPlayerControllerBinding: PlayerControllerBinding
        get() = _videoPlayerControllerBinding!!
    /**
     * Short alias of videoPlayerBinding with the same null behaviour.
     */
    val binding get() = videoPlayerBinding
    /**
     * Short alias of videoPlayerControllerBinding with the same null behaviour.
     */
    val controllerBinding get() = videoPlayerControllerBinding

    /**
     * Never assigned in this class. restoreKeepWatch, saveKeepWatch and isPurchaseRequired check
     * isInitialized before reading it, while getSourceUri("TEASER") and playNextEpisode read it
     * directly.
     */
    lateinit var product: Product
    var ip: Ip? = null
    /**
     * Set by playStream. getSourceUri, initializePlayer and showSubtitleDialog read it for STREAM
     * and EKRAN, so playStream must run before them.
     */
    lateinit var stream: Stream
    /**
     * Changed only through setConfiguration, because the setter is private.
     */
    lateinit var configuration: Configuration
        private set
    private lateinit var live: String
    /**
     * setSourceType yields only "dash" or "hls". initializePlayer also handles "LIVE", "LOCAL" and
     * any other value, which it passes straight to getSourceUri, and it returns early while this
     * is null.
     */
    var sourceType: String? = null
    /**
     * Mirrors configuration.renderType after setConfiguration; handleRenderTypeAction and
     * playNextEpisode switch on it.
     */
    var renderType: String? = null
    /**
     * isPurchaseRequired reads it only for EKRAN, where exactly 1 lets playback proceed.
     */
    var restrictionMode: Int = 0
    var controlsEnabled = true
    /**
     * Created anew by every initializePlayer call around player. It only carries the cue listener,
     * which is why releasePlayer guards the removal with isInitialized.
     */
    private lateinit var forwardingplayer: ForwardingPlayer
    /**
     * Removed from player on release and on detach; nothing in this class adds it.
     */
    var playerListener: VideoPlayerListener? = null
    lateinit var videoPlayerController: PlayerController
    /**
     * A status of 1 or 2 keeps updateVoteVisibility from showing the vote view. clearCachedData
     * and playNextEpisode clear it.
     */
    var currentVote: Vote? = null
    /**
     * Supplies the target of seekToMinute; while it is null, seekToMinute does nothing.
     */
    var currentMinute: Minute? = null
    var indications: ArrayList<Indication>? = null
    /**
     * Filled by initializePlayer only for LOCAL and read by showSubtitleDialog for that type;
     * STREAM and EKRAN use stream.subtitle instead.
     */
    var subtitles: ArrayList<Subtitle>? = null
    var hasVoted: Boolean = false
    /**
     * Starts true. hideVoteView sets it to true and updateVoteVisibility sets it to false before
     * its status check.
     */
    var isVoteHidden: Boolean = true
    /**
     * showSkipButton turns it off; nothing in this class turns it back on.
     */
    var isPlayerEnabled: Boolean = true
    var isPrepared = false
    var retryCount = 0
    /**
     * cancelRestoreSignals and stopSignals cancel these channels. startRestoreTimer passes
     * restoreSignal to SendToKafkaCoroutine and launches nothing while it is null.
     */
    var restoreSignal: ReceiveChannel<Unit>? = null
    var hideSignal: ReceiveChannel<Unit>? = null
    /**
     * At most one restore job and one timer job are kept: startRestoreTimer and startSessionTimer
     * cancel an active previous job before launching, and stopSignals cancels and drops both.
     */
    private var restoreJob: Job? = null
    private var timerJob: Job? = null
    /**
     * Read from the activity window in init, before this view changes any brightness, and used by
     * onDetachedFromWindow when it writes the window brightness back.
     */
    var originalBrightness: Float = 0F
    /**
     * Passed with localIv to MediaSourceFactory.createDecryptedSource when sourceType is "LOCAL";
     * both must be set before initializePlayer runs in that case.
     */
    lateinit var localKey: ByteArray
    lateinit var localIv: ByteArray

    /**
     * Declared above the init block so it is already assigned when init builds trackSelector.
     * Property initializers and init blocks run in source order, so moving this below init would
     * hand the selector an unassigned value.
     */
    var adaptiveTrackSelectionFactory: AdaptiveTrackSelection.Factory = AdaptiveTrackSelection.Factory()

    /**
     * Registered on forwardingplayer only for STREAM and EKRAN streams that carry a subtitle list.
     * It renders the rewritten cues on the subtitle view itself.
     */
    private val videoTextOutputListener = object : Player.Listener {

        // Rebuilds each cue with left-to-right wrapped text and pushes the whole list to
        // fgPlayerView's subtitle view. Only text, alignment, line, anchors, position, text size
        // and size are copied, so every other cue property takes the builder default.
        override fun onCues(cueList: MutableList<Cue>) {
            // ExoPlayer 2.19 hands the cues over in an immutable list: they are rewritten in a copy.
            val cues = cueList.toMutableList()
            // The size is fixed before the loop because entries are replaced in place and never
            // added or removed.
            val loopEnd = cues.size
            for (i in 0 until loopEnd) {
                // Wraps the last line of a multi-line cue left-to-right
                val mMirror = if (cues[i].text.toString().contains("\n")) {
                    // Index of the first newline; for "Hello\nWorld" it is 5.
                    val genLength = cues[i].text.toString().indexOf("\n")
                    // Keeps everything after the first newline, wraps it with LTR marks and
                    // prefixes "\n "; for "Hello\nWorld" this gives "\n " followed by the wrapped
                    // "World".
                    val rawString = "\n " + BidiFormatter.getInstance(
                        true
                    ).unicodeWrap(cues[i].text.toString().substring(genLength + 1, cues[i].text.toString().length), TextDirectionHeuristics.LTR)

                    // Replaces the text from the first newline onward with rawString, giving
                    // "Hello\n " plus the wrapped "World" in the example. Single-line cues skip
                    // this step and leave the value null.
                    cues[i].text.toString().replace(cues[i].text.toString().substring(genLength, cues[i].text.toString().length), rawString)
                } else {
                    null
                }
                try {
                    // The whole text, rewritten or original, is wrapped once more as LTR before
                    // the copy is built.
                    cues[i] = Cue.Builder()
                        .setText(BidiFormatter.getInstance(true).unicodeWrap(mMirror ?: cues[i].text.toString(), TextDirectionHeuristics.LTR).toString())
                        .setTextAlignment(cues[i].textAlignment)
                        .setLine(cues[i].line, cues[i].lineType)
                        .setLineAnchor(cues[i].lineAnchor)
                        .setPosition(cues[i].position)
                        .setPositionAnchor(cues[i].positionAnchor)
                        .setTextSize(cues[i].textSize, cues[i].textSizeType)
                        .setSize(cues[i].size)
                        .build()
                } catch (e: UnsupportedOperationException) {
                    // A cue that fails to rebuild keeps its old value, and the loop goes on.
                    e.printStackTrace()
                }

            }

            try {

                // subtitleView is nullable, so a missing view skips rendering; a null binding
                // throws NullPointerException, which the catch below only prints.
                videoPlayerBinding.fgPlayerView.subtitleView?.setCues(cues)

            } catch (t: NullPointerException) {
                t.printStackTrace()
            }
        }
    }

    val trackSelector: DefaultTrackSelector
    val player: SimpleExoPlayer
    private lateinit var appComponent: PlayerComponent
    lateinit var gson: Gson
    lateinit var playerService: PlayerService
    lateinit var sharedPreferences: SharedPreferences
    lateinit var requestManager: RequestManager
    lateinit var client: Client
    lateinit var downloadDao: DownloadDao

    init {
        // Inflates the layout attached to this view. A failure is only printed, so construction
        // carries on with null bindings.
        try {
            val binding = VideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)
            _videoPlayerBinding = binding
            _videoPlayerControllerBinding = PlayerControllerBinding.bind(binding.root)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Built with the adaptive factory. createSubtitleSources and showSubtitleDialog later read
        // and change its parameters.
        trackSelector = DefaultTrackSelector(context, adaptiveTrackSelectionFactory)

        // The player is tied to this trackSelector, so preferred text language changes made on the
        // selector apply to this player.
        player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
        val builder = Dialog(context)
        val orderReport = Dialog(context)
        val couponDialog = Dialog(context)
        // Each dependency component receives its own AppComponent built from
        // AppContext.application.
        val playerComponent = PlayerComponentImpl(
            AppComponent(AppContext.application, AppModule()),
            NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
            PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
            GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder()),
            DatabaseModule(AppComponent(AppContext.application, AppModule()), DatabaseModuleBuilder())
        )
        appComponent = playerComponent
        gson = Gson()
        // Every controller created in setConfiguration shares this one service instance.
        playerService = playerComponent.networkComponent.retrofitBuilder().build().create(PlayerService::class.java)
        // Holds the single "FG_PLAYER" resume entry.
        sharedPreferences = playerComponent.storageComponent.sharedPreferences
        requestManager = playerComponent.imageComponent.requestManager()
        val appContext = playerComponent.contextComponent.context
        // The installed version name becomes the marketVersion of the Client, which
        // setConfiguration serializes with gson for the oak controllers.
        val versionName = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
        client = Client(market = AppContext.market, marketVersion = versionName)
        // Used only by the LOCAL branch of setConfiguration.
        downloadDao = playerComponent.downloadComponent.downloadDao()

        // Throws ClassCastException when the context is not an Activity.
        originalBrightness = (context as Activity).window.attributes.screenBrightness
        // The activity layout must contain bottomNavigation, because the view is hidden at the end
        // of init.
        val navView = context.findViewById<View>(R.id.bottomNavigation)
        when {
            // Android 11 and later use the insets controller and earlier versions use the system
            // UI flags. Both paths hide the status and navigation bars and let a swipe show them
            // briefly.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                context.window.insetsController?.apply {
                    systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    hide(WindowInsets.Type.statusBars())
                    hide(WindowInsets.Type.navigationBars())
                }
            }

            else -> {
                context.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        }
        // These window flags stay for the life of the window. enableFullscreen adds them again,
        // and nothing in this class clears them.
        context.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        context.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        navView.hide()
    }

    /**
     * Throws UninitializedPropertyAccessException until setConfiguration has run.
     */
    fun getPlayerType(): String {
        return configuration.renderType
    }

    /**
     * Every step runs inside runSafely, so the first failure skips the remaining steps and is
     * reported instead of thrown.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        runSafely {
            // Runs before release because it reads the player's current position and duration.
            saveKeepWatch()
            // Cancels the channels and jobs so that no coroutine keeps driving the player after it
            // is released.
            stopSignals()
            clearCachedData()
            (context as Activity).apply {
                val attributes = window.attributes
                val brightness = if (originalBrightness != 0F) originalBrightness / 100 else 0F
                attributes.screenBrightness = brightness / 255
                window.attributes = attributes
            }
            // A released ExoPlayer cannot be prepared again, so this view's player is finished
            // after detach.
            player.release()
            forwardingplayer.removeListener(videoTextOutputListener)
            playerListener?.let { listener ->
                player.removeListener(listener)
            }
        }
    }

    /**
     * Delegates to SessionEndAction through runSafely, passing exit on unchanged.
     */
    fun sessionEnded(exit: Boolean = false) {
        runSafely(SessionEndAction(this, exit))
    }

    /**
     * Stops the current playback and takes the player's listeners off, so the same player can be
     * set up again for another configuration.
     */
    fun releasePlayer() {
        player.stop()
        playerListener?.let { listener ->
            player.removeListener(listener)
        }
        // forwardingplayer exists only after initializePlayer has run, hence the guard.
        if (::forwardingplayer.isInitialized) {
            forwardingplayer.removeListener(videoTextOutputListener)
        }
    }

    /**
     * Hands navigation back to the activity; this throws if the context is not an Activity.
     */
    fun goBack() {
        (context as Activity).onBackPressed()
    }

    /**
     * Repeats the window setup from init and then resumes playback. Any failure, including a
     * missing bottomNavigation view, is sent to Sentry and ends the session.
     */
    fun enableFullscreen() {
        try {
            (context as Activity).apply {
                val navView = findViewById<View>(R.id.bottomNavigation)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    window.insetsController?.apply {
                        systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                        hide(WindowInsets.Type.statusBars())
                        hide(WindowInsets.Type.navigationBars())
                    }
                } else {
                    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                navView.hide()
            }
            // initializePlayer calls this after prepare, so playback starts as soon as the player
            // is ready.
            player.play()
        } catch (e1: Throwable) {
            Sentry.captureException(e1)
            sessionEnded()
            e1.printStackTrace()
        }
    }

    /**
     * A DASH entry wins wherever it sits in the list. Otherwise the type is "hls", and that
     * includes an empty list. Example: types x-mpegURL and dash+xml give "dash".
     */
    private fun setSourceType(sources: ArrayList<Source>) {
        for (source in sources) {
            if (source.type == "application/dash+xml") {
                sourceType = "dash"
                return
            }
        }
        sourceType = "hls"
    }

    /**
     * Converts whole minutes to milliseconds after truncation: a videoTime of 12 seeks to 720,000
     * ms.
     */
    fun seekToMinute() {
        currentMinute?.let { minute ->
            player.seekTo(minute.videoTime.toInt() * 60000L)
        }
    }

    /**
     * Switches on renderType as last set by setConfiguration or by callers; "LIVE" and null fall
     * into the empty branch.
     */
    fun handleRenderTypeAction() {
        // STREAM and EKRAN set up playback with the tickers and the kafka timer, TEASER and LOCAL
        // without them, and any other type does nothing.
        when (renderType) {
            "STREAM" -> runSafely(PlayerSetupAction(this))
            "TEASER" -> runSafely(AttachListenersAction(this))
            "EKRAN" -> runSafely(PlayerSetupAction(this))
            "LOCAL" -> runSafely(AttachListenersAction(this))
            else -> {
            }
        }
    }

    /**
     * Same behaviour as restoreKeepWatch.
     */
    fun restoreWatchProgress() = restoreKeepWatch()

    /**
     * Reads the single saved entry. It applies only when its nid matches the current product or,
     * for LOCAL, configuration.nid.
     */
    fun restoreKeepWatch() {
        val json = sharedPreferences.getString("FG_PLAYER", null)
        if (json != null) {
            // Throws if the stored text is not valid KeepWatch JSON, and nothing in this method
            // catches it.
            val keepWatch = gson.fromJson(json, KeepWatch::class.java)
            if (configuration.renderType != "LOCAL") {
                if (::product.isInitialized) {
                    // An entry saved for another title is kept, and playback falls back to the
                    // minute mark.
                    if (product.nid == keepWatch.nid) {
                        // Example: an entry saved at 10:00 expires at 10:07. Restoring at 10:05
                        // seeks to the saved position; restoring at 10:08 clears the entry and
                        // seeks to the minute mark instead.
                        if (keepWatch.expire > System.currentTimeMillis()) {
                            // The duration field holds the playback position that saveKeepWatch
                            // wrote, in milliseconds.
                            player.seekTo(keepWatch.duration)
                            // The entry survives in other orientations, so it can be restored
                            // again later.
                            if (isOrientationLandscape()) {
                                clearKeepWatch()
                            }
                        } else {
                            // Once the expired entry is removed, later calls take the no-entry
                            // branch.
                            clearKeepWatch()
                            seekToMinute()
                        }
                    } else {
                        seekToMinute()
                    }
                } else {
                    seekToMinute()
                }
            } else {
                // LOCAL compares the string form of configuration.nid with the saved nid and never
                // seeks to a minute mark.
                val nid = configuration.nid
                if (nid != null && nid.toString() == keepWatch.nid) {
                    if (keepWatch.expire > System.currentTimeMillis()) {
                        player.seekTo(keepWatch.duration)
                        if (isOrientationLandscape()) {
                            clearKeepWatch()
                        }
                    } else {
                        clearKeepWatch()
                    }
                }
            }
        } else {
            // Without a saved entry, only STREAM and EKRAN seek to the minute mark; other types
            // start wherever the player is.
            val type = configuration.renderType
            if (type == "STREAM" || type == "EKRAN") {
                seekToMinute()
            }
        }
    }

    // Requested orientation value 7 is the one treated as landscape here
    private fun isOrientationLandscape(): Boolean = try {
        (context as Activity).requestedOrientation == 7
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure, such as a context that is not an Activity, counts as not landscape, which
        // keeps the entry.
        false
    }

    /**
     * Replaces the configuration and builds a new controller graph for its render type, replacing
     * videoPlayerController; an unknown type leaves the previous controller in place. Each
     * sub-controller gets the same playerService, a repository built over it and notify callbacks
     * bound to the new controller.
     */
    open fun setConfiguration(configuration: Configuration) {

        this.configuration = configuration
        this.renderType = configuration.renderType
        val posterView = videoPlayerBinding.poster
        // A null poster leaves the poster view untouched.
        this.configuration.poster?.let { item ->
            val posterContext = posterView.context
            if (posterView.visibility == View.GONE) {
                posterView.visibility = View.VISIBLE
            }
            Glide.with(posterContext).load(item.asUrl()).into(posterView)
        }

        // Read once here; STREAM and EKRAN use it to decide whether to create the minute
        // controller.
        val keepWatchJson = sharedPreferences.getString("FG_PLAYER", null)
        when (renderType) {
            "STREAM" -> {
                // The Client serialized as JSON is what the oak controller and its
                // SessionRepository receive as client.
                val token = gson.toJson(client)
                val controller = PlayerController()
                controller.uid = this.configuration.userId
                controller.playerService = playerService
                val alias = this.configuration.alias
                // Minute data is only loaded when no keep watch entry is still valid
                var withMinute = true
                // Example: an entry saved five minutes ago still has two minutes to run, so no
                // minute controller is created and restoreKeepWatch seeks to the saved position
                // instead.
                if (keepWatchJson != null && gson.fromJson(keepWatchJson, KeepWatch::class.java).expire > System.currentTimeMillis()) {
                    withMinute = false
                }

                // Type "stream" here, against "ekran" in the EKRAN branch. Unlike that branch, no
                // userId or start callback is set.
                val oakController = OakController()
                oakController.type = "stream"
                oakController.client = token
                oakController.relatedNotify = StreamOakNotify(controller)
                oakController.relatedNotifyError = StreamOakErrorNotify(controller)
                val oakService = controller.playerService
                oakController.playerService = oakService
                oakController.repository = OakRepository(oakService)
                oakController.sessionRepository = SessionRepository(oakController.playerService, oakController.client)
                controller.oakController = oakController

                if (withMinute) {
                    val minuteController = MinuteController()
                    minuteController.userId = controller.uid
                    minuteController.relatedNotify = StreamMinuteNotify(controller)
                    val minuteService = controller.playerService
                    minuteController.playerService = minuteService
                    minuteController.repository = MinuteRepository(minuteService)
                    controller.minuteController = minuteController
                }

                val indicationController = IndicationController()
                indicationController.relatedNotify = StreamIndicationNotify(controller)
                val indicationService = controller.playerService
                indicationController.playerService = indicationService
                indicationController.repository = IndicationRepository(indicationService)
                controller.indicationController = indicationController

                // The status controller gets no notify callback and is not attached to the
                // zendaren hub.
                val statusController = StatusController()
                val statusService = controller.playerService
                statusController.playerService = statusService
                statusController.repository = StatusRepository(statusService)
                controller.statusController = statusController

                val dortetoController = DortetoController()
                dortetoController.relatedNotify = StreamDortetoNotify(controller)
                val dortetoService = controller.playerService
                dortetoController.playerService = dortetoService
                dortetoController.repository = DortetoRepository(dortetoService)
                controller.dortetoController = dortetoController

                val zendarenBuilder = ZendarenController.Builder()
                zendarenBuilder.setAlias(alias)
                zendarenBuilder.setRelatedNotify(StreamZendarenNotify(controller))
                zendarenBuilder.setRelatedNotifyError(StreamZendarenErrorNotify(controller))
                // The IP callback is set on the controller held by the builder, not through a
                // builder method.
                zendarenBuilder.controller.relatedNotifyIp = StreamIpNotify(controller)
                zendarenBuilder.setPlayerService(controller.playerService)
                // The zendaren controller is the hub. The oak, indication, dorteto and, when present,
                // minute controllers are attached to it and must be assigned before these attach
                // calls.
                controller.zendarenController = zendarenBuilder.build(false)
                val zendarenController = controller.zendarenController
                zendarenController.attach(controller.oakController)
                if (withMinute) {
                    zendarenController.attach(controller.minuteController)
                }
                zendarenController.attach(controller.indicationController)
                zendarenController.attach(controller.dortetoController)
                // The controller reaches back to this view through view, and videoPlayerController
                // is assigned last, once the wiring is complete.
                controller.view = this
                videoPlayerController = controller
            }

            "TEASER" -> {
                gson.toJson(client)
                val controller = PlayerController()
                controller.uid = this.configuration.userId
                controller.playerService = playerService
                val alias = this.configuration.alias

                // TEASER builds the zendaren controller directly, without the builder or any
                // attached controllers.
                val zendarenController = ZendarenController()
                zendarenController.alias = alias
                zendarenController.relatedNotify = TeaserZendarenNotify(controller)
                zendarenController.relatedNotifyError = TeaserZendarenErrorNotify(controller)
                val zendarenService = controller.playerService
                zendarenController.playerService = zendarenService
                zendarenController.repository = ZendarenRepository(zendarenService)
                // TEASER wires only a zendaren controller and starts its load on the main
                // dispatcher right away.
                CoroutineScope(Dispatchers.Main).launch(block = ZendarenLoadCoroutine(zendarenController, zendarenController.alias))
                controller.zendarenController = zendarenController
                controller.view = this
                videoPlayerController = controller
            }

            "EKRAN" -> {
                // EKRAN builds through PlayerController.Builder, which receives this view and the
                // client JSON. builder.controller is the instance that the sub-controllers and
                // callbacks below are bound to.
                val builder = PlayerController.Builder(this, gson.toJson(client))
                builder.setUserId(this.configuration.userId)
                builder.setPlayerService(playerService)
                val alias = this.configuration.alias
                // Same keep-watch rule as in STREAM.
                var withMinute = true
                if (keepWatchJson != null && gson.fromJson(keepWatchJson, KeepWatch::class.java).expire > System.currentTimeMillis()) {
                    withMinute = false
                }

                // Unlike in STREAM, this controller also gets a userId and a start callback.
                val oakController = OakController()
                oakController.type = "ekran"
                oakController.userId = builder.getUserId()
                oakController.client = builder.client
                oakController.relatedNotify = EkranOakNotify(builder.controller)
                oakController.relatedNotifyStart = EkranOakStartNotify(builder.controller)
                oakController.relatedNotifyError = EkranOakErrorNotify(builder.controller)
                val oakService = builder.getPlayerService()
                oakController.playerService = oakService
                oakController.repository = OakRepository(oakService)
                oakController.sessionRepository = SessionRepository(oakController.playerService, oakController.client)
                builder.controller.oakController = oakController

                if (withMinute) {
                    val minuteController = MinuteController()
                    minuteController.userId = builder.getUserId()
                    minuteController.relatedNotify = EkranMinuteNotify(builder.controller)
                    val minuteService = builder.getPlayerService()
                    minuteController.playerService = minuteService
                    minuteController.repository = MinuteRepository(minuteService)
                    builder.controller.minuteController = minuteController
                }

                val indicationController = IndicationController()
                indicationController.relatedNotify = EkranIndicationNotify(builder.controller)
                val indicationService = builder.getPlayerService()
                indicationController.playerService = indicationService
                indicationController.repository = IndicationRepository(indicationService)
                builder.controller.indicationController = indicationController

                val statusController = StatusController()
                val statusService = builder.getPlayerService()
                statusController.playerService = statusService
                statusController.repository = StatusRepository(statusService)
                builder.controller.statusController = statusController

                val dortetoController = DortetoController()
                dortetoController.relatedNotify = EkranDortetoNotify(builder.controller)
                val dortetoService = builder.getPlayerService()
                dortetoController.playerService = dortetoService
                dortetoController.repository = DortetoRepository(dortetoService)
                builder.controller.dortetoController = dortetoController

                val zendarenBuilder = ZendarenController.Builder()
                zendarenBuilder.setAlias(alias)
                zendarenBuilder.setRelatedNotify(EkranZendarenNotify(builder.controller))
                zendarenBuilder.setRelatedNotifyError(EkranZendarenErrorNotify(builder.controller))
                zendarenBuilder.controller.relatedNotifyIp = EkranIpNotify(builder.controller)
                zendarenBuilder.setPlayerService(builder.getPlayerService())
                builder.controller.zendarenController = zendarenBuilder.build(false)
                val zendarenController = builder.controller.zendarenController
                zendarenController.attach(builder.controller.oakController)
                if (withMinute) {
                    zendarenController.attach(builder.controller.minuteController)
                }
                zendarenController.attach(builder.controller.indicationController)
                zendarenController.attach(builder.controller.dortetoController)
                // build() produces the controller kept for later calls; this branch makes no
                // explicit view assignment.
                videoPlayerController = builder.build()
            }

            "LOCAL" -> {
                // LOCAL needs no network: a LocalController reads the download record through
                // downloadDao.
                val controller = PlayerController()
                val dao = downloadDao
                val mediaId = this.configuration.nid
                val quality = this.configuration.quality

                val localController = LocalController()
                localController.downloadDao = dao
                // nid and quality are set only as a pair; if either is missing, the controller
                // keeps its own values.
                if (mediaId != null && quality != null) {
                    localController.nid = mediaId.toString()
                    localController.quality = quality
                }
                localController.localNotify = LocalNotify(controller)
                localController.localErrorNotify = LocalErrorNotify(controller)
                // Loading runs on the IO dispatcher, and results come back through LocalNotify and
                // LocalErrorNotify bound to controller.
                CoroutineScope(Dispatchers.IO).launch(block = LocalLoadCoroutine(localController))
                controller.view = this
                videoPlayerController = controller
            }
        }
    }

    /**
     * The stream and sourceType are stored before the render-type action runs.
     */
    fun playStream(stream: Stream) {
        this.stream = stream
        setSourceType(stream.source)
        handleRenderTypeAction()
    }

    fun clearKeepWatch() {
        // Writing null through putString removes the key, so later getString calls return null.
        sharedPreferences.edit().putString("FG_PLAYER", null).apply()
    }

    /**
     * type is either a render type or a MIME type. For the MIME types, single throws unless
     * exactly one source has that type. TEASER takes the first teaser URL and returns null when
     * there is no teaser list.
     */
    fun getSourceUri(type: String): Uri? {
        return when (type) {
            "TEASER" -> product.teaser?.let { Uri.parse(it[0].url) }
            "application/x-mpegURL" -> Uri.parse(stream.source.single { it.type == type }.src)
            "LIVE" -> Uri.parse(live)
            "application/dash+xml" -> Uri.parse(stream.source.single { it.type == type }.src)
            else -> null
        }
    }

    /**
     * Every subtitle file is loaded through dataSource. LOCAL gives SubRip from file paths and any
     * other value gives WebVTT from URLs. initializePlayer passes its sourceType in as renderType.
     */
    fun createSubtitleSources(subtitles: ArrayList<Subtitle>, dataSource: DataSource.Factory, renderType: String): ArrayList<MediaSource> {
        val list = arrayListOf<MediaSource>()

        val mimType = when (renderType) {
            "LOCAL" -> MimeTypes.APPLICATION_SUBRIP
            else -> MimeTypes.TEXT_VTT
        }

        for (item in subtitles) {
            val uri = when (renderType) {
                "LOCAL" -> Uri.fromFile(File(item.src))
                else -> Uri.parse(item.src)
            }

            // Each subtitle becomes its own single-sample source, created with a duration of 0
            // microseconds.
            val subRes = SingleSampleMediaSource.Factory(dataSource)
                .createMediaSource(MediaItem.Subtitle(uri, mimType, item.srclang), 0)
            // The first subtitle becomes the preferred text language
            if (list.isEmpty()) {
                // Example: subtitles fa and en make "fa" the preferred language, and "en" is added
                // without touching the parameters.
                trackSelector.setParameters(trackSelector.buildUponParameters().setPreferredTextLanguage(item.srclang).build())
            }
            list.add(subRes)
        }
        return list
    }

    /**
     * Failures while launching the timer are only printed.
     */
    fun startSessionTimer() {
        try {
            timerJob?.let { job ->
                if (job.isActive) job.cancel()
            }
            // TrackerCoroutine receives this view and runs on the main dispatcher.
            timerJob = CoroutineScope(Dispatchers.Main).launch(block = TrackerCoroutine(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the media for the current sourceType and adds subtitles for LOCAL, STREAM and EKRAN.
     * It prepares the player only when isPurchaseRequired returns true, and any failure is sent to
     * Sentry and ends the session.
     */
    fun initializePlayer() {
        try {
            // A new ForwardingPlayer is made on every call.
            forwardingplayer = ForwardingPlayer(player)
            // Returns without building anything while no source type is known.
            val factoryType = sourceType ?: return
            val sourceSubtitles = ArrayList<MediaSource>()
            // The factory returns a pair. Its first part serves as the data source factory for
            // subtitles, and its second part, possibly null, is the main media source.
            val (newMediaSource, newRes) = when (factoryType) {
                "hls" -> MediaSourceFactory.buildHls(context, getSourceUri("application/x-mpegURL"))
                "LIVE" -> MediaSourceFactory.buildHls(context, getSourceUri("LIVE"))
                "dash" -> MediaSourceFactory.buildDash(context, getSourceUri("application/dash+xml"))
                "LOCAL" -> MediaSourceFactory.createDecryptedSource(context, configuration.path, localKey, localIv)
                else -> MediaSourceFactory.buildDefault(context, getSourceUri(factoryType))
            }
            // A null main source leaves only the subtitle sources to merge.
            newRes?.let {
                sourceSubtitles.add(it)
            }

            when (configuration.renderType) {
                "LOCAL" -> {
                    val nid = configuration.nid
                    if (nid != null) {
                        // Local subtitles are looked up by path and nid and kept in subtitles for
                        // the subtitle dialog.
                        val localSubtitles = MediaSourceFactory.localSubtitles(context, configuration.path, nid.toString())
                        this.subtitles = localSubtitles
                        if (newMediaSource != null) {
                            val subs = createSubtitleSources(localSubtitles, newMediaSource, factoryType)
                            for (item in subs) {
                                sourceSubtitles.add(item)
                            }
                        }
                    }
                }

                "STREAM", "EKRAN" -> {
                    val streamSubtitles = stream.subtitle
                    if (streamSubtitles != null) {
                        if (newMediaSource != null) {
                            val subs = createSubtitleSources(streamSubtitles, newMediaSource, factoryType)
                            for (item in subs) {
                                sourceSubtitles.add(item)
                            }
                        }
                        // The cue listener is added whenever the stream has a subtitle list, even
                        // when no data source factory came back.
                        forwardingplayer.addListener(videoTextOutputListener)
                    }
                }
            }

            // A true result lets playback go ahead. A false result shows the subscription message
            // for STREAM and the ticket message for every other type.
            if (isPurchaseRequired()) {
                // The main source and all subtitle sources play as one merged timeline.
                val mediaSources = MergingMediaSource(*sourceSubtitles.toTypedArray())
                // Binding runs before setMediaSource and prepare, and enableFullscreen then starts
                // playback.
                runSafely(BindForegroundPlayer(this))
                player.setMediaSource(mediaSources)
                player.prepare()
                enableFullscreen()
            } else {
                val errorMessage = when (configuration.renderType) {
                    "STREAM" -> context.getString(R.string.error_text_message_subscription)

                    else -> context.getString(R.string.error_text_message_ticket)
                }
                runSafely(ShowErrorMessage(this, errorMessage))
            }
        } catch (e1: Throwable) {
            Sentry.captureException(e1)
            sessionEnded()
            e1.printStackTrace()
        }
    }

    /**
     * "player" cancels only hideSignal and "both" cancels both channels; any other value does
     * nothing. Unlike stopSignals, the fields keep their cancelled channels.
     */
    fun cancelRestoreSignals(type: String) {
        try {
            when (type) {
                "player" -> {
                    hideSignal?.cancel()
                }

                "both" -> {
                    hideSignal?.cancel()
                    restoreSignal?.cancel()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every field is nulled after cancelling, so a later startRestoreTimer finds no signal and
     * launches nothing until a new channel is set.
     */
    fun stopSignals() {
        restoreSignal?.cancel()
        hideSignal?.cancel()
        restoreSignal = null
        hideSignal = null
        restoreJob?.cancel()
        restoreJob = null
        timerJob?.cancel()
        timerJob = null
    }

    /**
     * Saves only when the position is above zero and below 95% of the duration. Example: a
     * duration of 3,600,000 ms gives a limit of 3,420,000, so a position of 3,500,000 is not
     * saved. An unknown duration, which ExoPlayer reports as a large negative value, saves
     * nothing.
     */
    fun saveKeepWatch() {
        if (player.currentPosition > 0L && player.currentPosition < player.duration * 0.95) {
            when (configuration.renderType) {
                "STREAM", "EKRAN" -> {
                    if (!::product.isInitialized) {
                        return
                    }
                    // 420,000 ms is seven minutes from now; restoreKeepWatch and setConfiguration
                    // treat the entry as valid until then.
                    val expiredTime = System.currentTimeMillis() + 420000
                    // Overwrites any earlier entry, because the one key holds only one title.
                    sharedPreferences.edit().putString("FG_PLAYER", gson.toJson(KeepWatch(product.nid, player.currentPosition, expiredTime))).apply()
                }

                "LOCAL" -> {
                    // LOCAL uses configuration.nid, and nothing is saved when it is null.
                    val mediaId = configuration.nid ?: return
                    val expiredTime = System.currentTimeMillis() + 420000
                    sharedPreferences.edit().putString("FG_PLAYER", gson.toJson(KeepWatch(mediaId.toString(), player.currentPosition, expiredTime))).apply()
                }
            }
        }
    }

    /**
     * Same behaviour as listenToPlayerView.
     */
    fun setupClickListeners() = listenToPlayerView()

    /**
     * Wires the titration, next-episode, speed, like and dislike controls, so the bindings must
     * exist first.
     */
    fun listenToPlayerView() {
        with(videoPlayerBinding) {
            // The titration and speed buttons share VoteClickListener and are told apart by its
            // first argument, 1 and 0.
            playerTitration.setOnClickListener(VoteClickListener(1, this@PlayerView))

            // The next-episode view is hidden before its click listener is attached.
            playerNextEpisode.apply {
                if (visibility == VISIBLE) hide()
            }.setOnClickListener(LockClickListener(this, this@PlayerView))

            // The progress listener receives the next-episode view, the binding and this player
            // view.
            playerNextEpisode.setProgressBtnListener(ProgressListener(playerNextEpisode, this, this@PlayerView))

            speed.setOnClickListener(VoteClickListener(0, this))

            dislike.setOnClickListener(DislikeClickListener(dislike, this, this@PlayerView))

            like.setOnClickListener(LikeClickListener(like, this, this@PlayerView))
        }
    }

    fun startRestoreTimer() {
        // Fails early when no configuration has been set
        configuration
        // Without a restore signal, nothing is launched.
        restoreSignal?.let { signal ->
            restoreJob?.takeIf { it.isActive }?.also { job ->
                job.cancel()
            }
            restoreJob = CoroutineScope(Dispatchers.Main).launch(block = SendToKafkaCoroutine(signal, this@PlayerView))
        }
    }

    /**
     * Stops the loading indicator and sets the title and pause icons. Missing or detached views
     * throw NullPointerException or IllegalStateException, which are only printed.
     */
    fun showTitration() {
        try {
            with(videoPlayerControllerBinding) {
                playerControllerLoading.hide()
                title.setImageResource(R.drawable.ic_play_gray_13_6pp)
                pause.setImageResource(R.drawable.ic_pause_gray_13_6pp)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Mirror of showTitration: it shows the loading indicator and clears both images with resource
     * 0.
     */
    fun hideTitration() {
        try {
            with(videoPlayerControllerBinding) {
                playerControllerLoading.show()
                title.setImageResource(0)
                pause.setImageResource(0)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * isCriticalRange is handed to the NextEpisodeClickListener on the skip button. The progress
     * restarts from 0, and invalidate forces a redraw.
     */
    fun showSkipButton(isCriticalRange: Boolean) {
        isPlayerEnabled = false
        with(videoPlayerBinding) {
            skip.show()
            skip.setOnClickListener(NextEpisodeClickListener(this, this@PlayerView, isCriticalRange))
            playerNextEpisode.show()
            playerNextEpisode.progress = 0F
            playerNextEpisode.invalidate()
        }
    }

    /**
     * Failures are handled as in enableFullscreen: reported to Sentry, then sessionEnded.
     */
    fun pausePlayback() {
        try {
            player.pause()
        } catch (e1: Throwable) {
            Sentry.captureException(e1)
            sessionEnded()
            e1.printStackTrace()
        }
    }

    /**
     * Hides the titration button only when it is not already GONE.
     */
    fun hideTitrationButton() {
        videoPlayerBinding.run {
            if (playerTitration.visibility != GONE) playerTitration.hide()
        }
    }

    fun hideVoteView() {
        isVoteHidden = true
        videoPlayerBinding.apply {
            if (playerVote.visibility != GONE) playerVote.hide()
        }
    }

    /**
     * Keeps titration and next-episode mutually exclusive: titration shows only while next-episode
     * is GONE.
     */
    fun updateTitrationVisibility() {
        with(videoPlayerBinding) {
            if (playerNextEpisode.visibility == GONE) {
                if (playerTitration.visibility != VISIBLE) playerTitration.show()
            } else if (playerTitration.visibility != GONE) playerTitration.hide()
        }
    }

    /**
     * isVoteHidden becomes false before the status check, so it stays false even when a status of
     * 1 or 2 keeps the vote hidden. A null vote or status passes the check.
     */
    fun updateVoteVisibility() {
        isVoteHidden = false
        val status = currentVote?.status?.toInt()
        if (status == 1 || status == 2) {
            return
        }
        with(videoPlayerBinding) {
            if (playerNextEpisode.visibility == GONE) {
                playerVote.show()
            } else {
                playerVote.hide()
            }
        }
    }

    /**
     * Does nothing when there is no next episode. Otherwise it stops the signals, clears cached
     * data, resets the player and configures the next episode as STREAM for the same user.
     */
    fun playNextEpisode() {
        product.serialData?.next?.let {
            renderType?.let { renderType ->
                when (renderType) {
                    "STREAM" -> cancelRestoreSignals("both")
                    "LIVE" -> cancelRestoreSignals("player")
                    "EKRAN" -> cancelRestoreSignals("both")
                }
            }
            // Cancels and nulls both channels and both jobs, whatever the branch above did.
            stopSignals()
            currentVote = null
            currentMinute = null
            indications = null
            runSafely(ResetPlayerAction(this))

            // specialImagePart takes priority over poster. The first URL of the chosen list is
            // used, and there is no poster when both lists are empty.
            val posterImage: String? = when {
                !it.specialImagePart.isNullOrEmpty() -> it.specialImagePart.first().url
                !it.poster.isNullOrEmpty() -> it.poster.first().url
                else -> null
            }

            // The new configuration has an empty path and takes its user id from the configuration
            // it replaces.
            val configuration = Configuration(
                alias = it.alias, path = "", title = it.title, poster = posterImage, renderType = "STREAM", userId = configuration.userId
            )

            // Rebuilds the STREAM controller graph; the new episode is not played here.
            setConfiguration(configuration = configuration)
        }
    }

    fun refreshPlayerUi() {
        runSafely(RefreshPlayerUi(this))
    }

    /**
     * EKRAN depends only on restrictionMode. STREAM returns true when product is missing or has no
     * salesType, or when any restriction from currentSettings equals a tag's tid; for example,
     * restriction 5 with tags 2 and 5 gives true, and with tags 2 and 3 gives false. Every other
     * render type returns true.
     */
    fun isPurchaseRequired(): Boolean {
        when (configuration.renderType) {
            "EKRAN" -> return restrictionMode == 1

            "STREAM" -> if (::product.isInitialized) {
                val tags = product.salesType ?: return true
                for (restriction in currentSettings().restriction) {
                    for (tag in tags) {
                        if (restriction.toInt() == tag.tid) return true
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * No throwable leaves this method: NullPointerExceptions are only printed and all others go to
     * Sentry. The action classes used in this file are passed here as plain functions.
     */
    fun runSafely(block: () -> Unit) = try {
        block()
    } catch (t: Throwable) {
        if (t is NullPointerException) {
            t.printStackTrace()
        } else {
            Sentry.captureException(t)
        }
    }

    /**
     * subtitles is not cleared here.
     */
    fun clearCachedData() {
        currentVote = null
        currentMinute = null
        indications = null
    }

    /**
     * The arguments follow CaptionStyleCompat's order: foreground, background, window, edge type,
     * edge color and typeface. The edge type is none and the typeface is R.font.medium.
     */
    fun applySubtitleStyle() {
        videoPlayerControllerBinding.subtitles.setStyle(
            CaptionStyleCompat(
                -1,
                -16777216,
                0,
                CaptionStyleCompat.EDGE_TYPE_NONE,
                -1,
                ResourcesCompat.getFont(context, R.font.medium)
            )
        )
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Offers five fixed speeds. Labels for 0.5, 1 and 1.5 use named strings, while 0.75 and 1.25
     * use speed_number with "0.75" and "1.25".
     */
    fun showSpeedDialog() {
        val speeds = arrayListOf(0.5F, 0.75F, 1F, 1.25F, 1.5F)
        val itemsList = ArrayList<DialogListData.List<Float>>()
        for (speed in speeds) {
            val text = when (speed) {
                0.5F -> context.getString(R.string.slow, "0.5x")
                1F -> context.getString(R.string.normal, "1x")
                1.5F -> context.getString(R.string.fast, "1.5x")
                else -> context.getString(R.string.speed_number, speed.toString())
            }
            // Uses exact float comparison, so a current speed outside the list, such as 2.0,
            // leaves no item selected.
            itemsList.add(DialogListData.List(text = text, value = speed, isSelected = player.playbackParameters.speed == speed))
        }
        MinimumDialog<Float>(context).apply {
            shouldShowDialog()
            setDialogTitle(this@PlayerView.context.getString(R.string.speed))
            addItemsList(itemsList)
            setItemListener(SpeedCallback(this@PlayerView))
            addDismissListener(SpeedDismissCallback(this@PlayerView))
            show()
        }
    }

    /**
     * The off item carries "" and is selected when no preferred text language is set; the other
     * items carry language codes. Render types other than LOCAL, STREAM and EKRAN show no dialog.
     */
    fun showSubtitleDialog() {

        val items = arrayListOf(
            DialogListData.List(
                text = context.getString(R.string.subtitle_off),
                value = "",
                isSelected = trackSelector.parameters.preferredTextLanguages.isEmpty()
            )
        )
        when (configuration.renderType) {
            "LOCAL" -> {
                // Reads subtitles as filled by initializePlayer; while it is null, the dialog
                // holds only the off item.
                subtitles?.forEach { subtitle ->
                    items.add(DialogListData.List(text = subtitleLabel(subtitle.srclang), value = subtitle.srclang, isSelected = trackSelector.parameters.preferredTextLanguages.contains(subtitle.srclang)))
                }
            }

            "STREAM", "EKRAN" -> {
                // Needs the stream that playStream stores.
                stream.subtitle?.forEach { subtitle ->
                    items.add(DialogListData.List(text = subtitleLabel(subtitle.srclang), value = subtitle.srclang, isSelected = trackSelector.parameters.preferredTextLanguages.contains(subtitle.srclang)))
                }
            }

            else -> return
        }

        MinimumDialog<String>(context).apply {
            shouldShowDialog()
            setDialogTitle(this@PlayerView.context.getString(R.string.subtitle))
            addItemsList(items)
            setItemListener(SubtitleCallback(this@PlayerView))
            addDismissListener(SubtitleDismissCallback(this@PlayerView))
            show()
        }
    }

    /**
     * Codes other than fa, en, tr and ar are labelled with the farsi string.
     */
    private fun subtitleLabel(a: String): String {
        return when (a) {
            "fa" -> context.getString(R.string.farsi)
            "en" -> context.getString(R.string.english)
            "tr" -> context.getString(R.string.turkish)
            "ar" -> context.getString(R.string.arabic)
            else -> context.getString(R.string.farsi)
        }
    }
}
