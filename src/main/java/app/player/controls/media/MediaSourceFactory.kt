package app.player.controls.media

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment

import co.selmeno.filmgardi.R
import co.selmeno.player.model.Subtitle

import app.player.controls.crypto.DecryptingDataSource

import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.gson.GsonBuilder

import i.g.a.c.g1_2
import i.g.a.c.m2.t
import i.g.a.c.n2.f
import i.g.a.c.q2.b
import i.g.a.c.q2.c
import i.g.a.c.r2.a1.m.d
import i.g.a.c.r2.b1.v.e
import i.g.a.c.r2.e0
import i.g.a.c.r2.l0
import i.g.a.c.v2.b0
import i.g.a.c.v2.g0
import i.g.a.c.v2.l
import i.g.a.c.v2.q
import i.g.a.c.v2.s
import i.g.a.c.v2.u
import i.g.a.c.w2.g
import i.g.a.c.w2.i0
import i.g.b.b.m0

import java.io.File
import java.util.Objects

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Builds player media sources. Each create method returns its data source factory alongside the
 * source, so the caller gets both from one call.
 */
object MediaSourceFactory {

    // Marker for an unset time value
    private const val TIME_UNSET = -9223372036854775807L
    /**
     * 1048576 bytes is 1 MiB. Both progressive builders pass it to l0.
     */
    private const val DEFAULT_LOADING_CHECK_INTERVAL_BYTES = 1048576
    /**
     * 8000 ms is 8 seconds, for both connect and read. Used by ContextDataSourceFactory.
     */
    private const val DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000
    private const val DEFAULT_READ_TIMEOUT_MILLIS = 8000

    init {
        GsonBuilder().create()
    }

    /**
     * uri must be non-null; uri!! throws NullPointerException otherwise.
     */
    fun createDashSource(context: Context, uri: Uri?): Pair<l.a, e0> {
        val dataSourceFactory = s(context, buildUserAgent(context))
        val factory = DashMediaSource.Factory(dataSourceFactory)
        var mediaItem = g1_2.b(uri!!)
        Objects.requireNonNull(mediaItem.b)
        val parser = d()
        // Stream keys set on the media item take precedence over those held by the factory.
        val streamKeys = if (mediaItem.b.e.isEmpty()) factory.h else mediaItem.b.e
        // The parser is wrapped together with the stream keys only when there are keys. Otherwise
        // the plain parser is used.
        val parserFactory: g0.a = if (!streamKeys.isEmpty()) b(parser, streamKeys) else parser
        val localConfiguration = mediaItem.b
        val tag = localConfiguration.h
        val overrideStreamKeys = localConfiguration.e.isEmpty() && !streamKeys.isEmpty()
        val overrideDuration = mediaItem.c.a == TIME_UNSET && factory.f != TIME_UNSET
        // The media item is rebuilt only when it has to change. The factory's keys are copied in
        // when the item has none. factory.f replaces the item's value when that is TIME_UNSET and
        // factory.f is set.
        if (overrideStreamKeys || overrideDuration) {
            val builder = mediaItem.a()
            if (overrideStreamKeys) builder.b(streamKeys)
            if (overrideDuration) builder.w = factory.f
            mediaItem = builder.a()
        }
        val source = DashMediaSource(
            mediaItem, null, factory.b, parserFactory,
            factory.a, factory.d, (factory.c as t).b(mediaItem), factory.e, factory.g, null
        )
        return Pair(dataSourceFactory, source)
    }

    fun createHlsSource(context: Context, uri: Uri?): Pair<l.a, e0> {
        val userAgent = buildUserAgent(context)
        val dataSourceFactory = s(context, userAgent)
        val factory = HlsMediaSource.Factory(dataSourceFactory)
        var mediaItem = g1_2.b(uri!!)
        Objects.requireNonNull(mediaItem.b)
        var extractorFactory = factory.c
        // Same precedence as the DASH source: the item's own stream keys win over the factory's.
        val streamKeys: List<c> = if (mediaItem.b.e.isEmpty()) factory.i_3 else mediaItem.b.e
        if (!streamKeys.isEmpty()) {
            extractorFactory = e(extractorFactory, streamKeys)
        }
        val localConfiguration = mediaItem.b
        val tag = localConfiguration.h
        // Rebuilt with the factory's keys only when the item carried none of its own.
        if (localConfiguration.e.isEmpty() && !streamKeys.isEmpty()) {
            val builder = mediaItem.a()
            builder.b(streamKeys)
            mediaItem = builder.a()
        }
        val loaderFactory = factory.a
        val keyProviderFactory = factory.b_4
        val eventListener = factory.e
        val drmSessionManager = (factory.f as t).b(mediaItem)
        val timestampAdjuster = factory.g
        val playlistTrackerFactory = factory.d_3
        val chunkSourceFactory = factory.a
        // The cast throws ClassCastException if the tracker factory is of any other type.
        Objects.requireNonNull(playlistTrackerFactory as i.g.a.c.r2.b1.v.b)
        val chunkFactory = i.g.a.c.r2.b1.v.d(chunkSourceFactory, timestampAdjuster, extractorFactory)
        val allowChunklessPreparation = factory.j
        val timestampCompensation = factory.h
        val source = HlsMediaSource(
            mediaItem, loaderFactory, keyProviderFactory, eventListener, drmSessionManager,
            timestampAdjuster, chunkFactory, allowChunklessPreparation, false, timestampCompensation, false, null
        )
        return Pair(dataSourceFactory, source)
    }

    fun createProgressiveSource(context: Context, uri: Uri?): Pair<l.a, e0> {
        val contextFactory = ContextDataSourceFactory(context)
        val extractorsFactory = f()
        val extractorAdapter = i.g.a.c.r2.k(extractorsFactory)
        val drmProvider = t()
        val loadErrorHandlingPolicy = u()
        var mediaItem = g1_2.b(uri!!)
        Objects.requireNonNull(mediaItem.b)
        val tag = mediaItem.b.h
        val source = l0(
            mediaItem, contextFactory, extractorAdapter,
            drmProvider.b(mediaItem), loadErrorHandlingPolicy, DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null
        )
        return Pair(contextFactory, source)
    }

    /**
     * AES/CTR/NoPadding keeps decrypted length equal to encrypted length. init throws unless
     * localKey is 16, 24 or 32 bytes and localIv is 16 bytes.
     */
    fun createDecryptedSource(url: String?, localKey: ByteArray, localIv: ByteArray): Pair<l.a, e0> {
        val secretKeySpec = SecretKeySpec(localKey, "AES")
        val ivParameterSpec = IvParameterSpec(localIv)
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
        val uri = Uri.parse(url)
        val castUrl =
            q(null, m0.n, 2000, g.a, false)
        // The cipher is already initialised for decryption when it is handed over.
        val decryptingDataSource = DecryptingDataSource(
            cipher,
            secretKeySpec,
            ivParameterSpec,
            castUrl
        )
        val extractorsFactory = f()
        val extractorAdapter = i.g.a.c.r2.k(extractorsFactory)
        val drmProvider = t()
        val loadErrorHandlingPolicy = u()
        val builder = g1_2.c()
        builder.b = uri
        val mediaItem = builder.a()
        Objects.requireNonNull(mediaItem.b)
        val tag = mediaItem.b.h
        val drmSessionManager = drmProvider.b(mediaItem)
        val source = l0(
            mediaItem, decryptingDataSource, extractorAdapter,
            drmSessionManager, loadErrorHandlingPolicy, DEFAULT_LOADING_CHECK_INTERVAL_BYTES, null
        )
        // The decrypting source is both the data source factory given to l0 and the returned
        // factory.
        return Pair(decryptingDataSource, source)
    }

    /**
     * A null folder, or one containing the package name, reads movies/<nid> under the app files
     * directory. There, only names containing nid and ".srt" count. Any other folder scans the
     * shared filmgardi directory for names containing nid.
     */
    fun findSubtitles(context: Context, folder: String?, nid: String): ArrayList<Subtitle> {
        val customPath = folder != null && !folder.contains(context.packageName)
        return if (customPath) {
            val filename = ArrayList<Subtitle>()
            val path: String =
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) "${Environment.getStorageDirectory()}/emulated/0/filmgardi"
                else "${Environment.getExternalStorageDirectory()}/filmgardi"
            val subDir = File(path)
            subDir.list()?.forEach { name ->
                if (name.contains(nid)) {
                    // The language sits between the id and the four-character extension
                    val language = name.subSequence(nid.length, name.length - 4)
                    filename.add(Subtitle("$subDir/$name", language.toString()))
                }
            }
            filename
        } else {
            val subtitles: ArrayList<Subtitle> = arrayListOf()
            val subDir = File(context.getExternalFilesDir(null), "/movies/$nid")
            subDir.list()?.forEach { name ->
                if (name.contains(nid) && name.contains(".srt")) {
                    // The first localized language name found in the file name wins, in this
                    // order. With no match, the language is "fa".
                    val lang = when {
                        context.getString(R.string.farsi).let(name::contains) -> "fa"
                        context.getString(R.string.english).let(name::contains) -> "en"
                        context.getString(R.string.arabic).let(name::contains) -> "ar"
                        context.getString(R.string.turkish).let(name::contains) -> "tr"
                        context.getString(R.string.kurdish).let(name::contains) -> "kr"
                        else -> "fa"
                    }
                    subtitles.add(Subtitle("$subDir/$name", lang))
                }
            }
            subtitles
        }
    }

    /**
     * Example result: "fgPlayer/1.0 (Linux;Android 11) ExoPlayerLib/2.15.1". The version is "?"
     * when package info is not found.
     */
    fun buildUserAgent(context: Context): String {
        // Static field read of the player utilities; the value is not used
        i0.a_4
        val applicationName = "fgPlayer"
        val applicationVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }
        val sdkVersion = Build.VERSION.RELEASE
        val libraryName = "ExoPlayerLib"
        val libraryVersion = "2.15.1"
        return "$applicationName/$applicationVersion (Linux;Android $sdkVersion) $libraryName/$libraryVersion"
    }

    /**
     * Every a() call builds a fresh data source with its own b0, this user agent and 8-second
     * timeouts.
     */
    class ContextDataSourceFactory(private val context: Context) : l.a {
        override fun a(): l {
            val bandwidthMeter = b0()
            val userAgent = buildUserAgent(context)
            return i.g.a.c.v2.t(userAgent, DEFAULT_CONNECT_TIMEOUT_MILLIS, DEFAULT_READ_TIMEOUT_MILLIS, false, bandwidthMeter, null, false, null)
        }
    }
}
