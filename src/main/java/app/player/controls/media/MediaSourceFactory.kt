/*
 * Builds ExoPlayer media sources for DASH, HLS, plain progressive and AES-CTR encrypted
 * progressive streams, and collects subtitle files from device storage. Each builder returns the
 * source paired with the DataSource.Factory it reads through. DASH and HLS read through a
 * DefaultDataSourceFactory carrying the user agent from buildUserAgent. The plain progressive path
 * reads through ContextDataSourceFactory, which calls buildUserAgent for every data source, and
 * the encrypted path reads through a DecryptingDataSource given a cipher already initialised for
 * decryption. The build and localSubtitles functions forward unchanged to the create and
 * findSubtitles functions, and the object keeps no mutable state.
 */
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

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util

import java.io.File
import java.util.Objects

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object MediaSourceFactory {

    /**
     * 1048576 bytes is 1 MiB. Both progressive builders pass it to the progressive source.
     */
    private const val DEFAULT_LOADING_CHECK_INTERVAL_BYTES = 1048576
    /**
     * Connect and read timeouts in milliseconds, used only by ContextDataSourceFactory.
     */
    private const val DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000
    private const val DEFAULT_READ_TIMEOUT_MILLIS = 8000

    init {
        GsonBuilder().create()
    }

    /**
     * A null uri throws NullPointerException at the !! below, as in the HLS and progressive
     * builders. DefaultDataSourceFactory serves local schemes such as file and content as well as
     * HTTP, and sends the given user agent on HTTP requests.
     */
    fun createDashSource(context: Context, uri: Uri?): Pair<DataSource.Factory, MediaSource> {
        val dataSourceFactory = DefaultDataSourceFactory(context, buildUserAgent(context))
        val factory = DashMediaSource.Factory(dataSourceFactory)
        val mediaItem = MediaItem.fromUri(uri!!)
        val source = factory.createMediaSource(mediaItem)
        return Pair(dataSourceFactory, source)
    }

    fun createHlsSource(context: Context, uri: Uri?): Pair<DataSource.Factory, MediaSource> {
        val userAgent = buildUserAgent(context)
        val dataSourceFactory = DefaultDataSourceFactory(context, userAgent)
        val factory = HlsMediaSource.Factory(dataSourceFactory)
        val mediaItem = MediaItem.fromUri(uri!!)
        val source = factory.createMediaSource(mediaItem)
        return Pair(dataSourceFactory, source)
    }

    fun createProgressiveSource(context: Context, uri: Uri?): Pair<DataSource.Factory, MediaSource> {
        // Unlike the DASH and HLS paths, reads go only through DefaultHttpDataSource instances, so
        // this source expects an http or https URI.
        val contextFactory = ContextDataSourceFactory(context)
        val extractorsFactory = DefaultExtractorsFactory()
        // Each time the progressive source asks for an extractor, the lambda builds a new adapter,
        // and all adapters share one DefaultExtractorsFactory that sniffs the container format.
        val extractorAdapter = ProgressiveMediaExtractor.Factory { BundledExtractorsAdapter(extractorsFactory) }
        val drmProvider = DefaultDrmSessionManagerProvider()
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        val mediaItem = MediaItem.fromUri(uri!!)
        // MediaItem.fromUri fills in the local configuration from the URI, and this check throws
        // NullPointerException before source creation if it is absent.
        Objects.requireNonNull(mediaItem.localConfiguration)
        val source = ProgressiveMediaSource.Factory(
            contextFactory, extractorAdapter,
            drmProvider, loadErrorHandlingPolicy, DEFAULT_LOADING_CHECK_INTERVAL_BYTES
        ).createMediaSource(mediaItem)
        return Pair(contextFactory, source)
    }

    fun createDecryptedSource(context: Context, url: String?, localKey: ByteArray, localIv: ByteArray): Pair<DataSource.Factory, MediaSource> {
        val secretKeySpec = SecretKeySpec(localKey, "AES")
        val ivParameterSpec = IvParameterSpec(localIv)
        // CTR mode needs no padding, so plaintext length equals ciphertext length. The init below
        // throws if the key is not 16, 24 or 32 bytes or the IV is not 16 bytes.
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
        val uri = Uri.parse(url)
        // A bandwidth meter that keeps its estimate when the network type changes, passed to the
        // decrypting source as its last argument.
        val castUrl =
            DefaultBandwidthMeter.Builder(context).setResetOnNetworkTypeChange(false).build()
        val decryptingDataSource = DecryptingDataSource(
            cipher,
            secretKeySpec,
            ivParameterSpec,
            castUrl
        )
        val extractorsFactory = DefaultExtractorsFactory()
        val extractorAdapter = ProgressiveMediaExtractor.Factory { BundledExtractorsAdapter(extractorsFactory) }
        val drmProvider = DefaultDrmSessionManagerProvider()
        val loadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        val builder = MediaItem.Builder()
        builder.setUri(uri)
        val mediaItem = builder.build()
        Objects.requireNonNull(mediaItem.localConfiguration)
        val source = ProgressiveMediaSource.Factory(
            decryptingDataSource, extractorAdapter,
            drmProvider, loadErrorHandlingPolicy, DEFAULT_LOADING_CHECK_INTERVAL_BYTES
        ).createMediaSource(mediaItem)
        // The decrypting source is both the data source factory given to the progressive source
        // and the returned factory.
        return Pair(decryptingDataSource, source)
    }

    fun buildDash(context: Context, uri: Uri?) = createDashSource(context, uri)
    fun buildHls(context: Context, uri: Uri?) = createHlsSource(context, uri)
    fun buildDefault(context: Context, uri: Uri?) = createProgressiveSource(context, uri)
    fun localSubtitles(context: Context, folder: String?, nid: String) = findSubtitles(context, folder, nid)

    fun findSubtitles(context: Context, folder: String?, nid: String): ArrayList<Subtitle> {
        // A non-null folder outside the app's package path selects the shared-storage branch,
        // while a null folder or one containing the package name reads the app's own files
        // directory.
        val customPath = folder != null && !folder.contains(context.packageName)
        return if (customPath) {
            val filename = ArrayList<Subtitle>()
            // From Android 11 (API 30) the path is built from the storage directory plus
            // emulated/0, and older versions use the external storage directory.
            val path: String =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "${Environment.getStorageDirectory()}/emulated/0/filmgardi"
                else "${Environment.getExternalStorageDirectory()}/filmgardi"
            val subDir = File(path)
            // File.list() returns null when the folder is missing or unreadable, and the result is
            // then an empty list. Here any name containing nid is taken, whatever its extension.
            subDir.list()?.forEach { name ->
                if (name.contains(nid)) {
                    // The language sits between the id and the four-character extension
                    val language = name.subSequence(nid.length, (name.length - 4).coerceAtLeast(nid.length))
                    filename.add(Subtitle("$subDir/$name", language.toString()))
                }
            }
            filename
        } else {
            val subtitles: ArrayList<Subtitle> = arrayListOf()
            val subDir = File(context.getExternalFilesDir(null), "/movies/$nid")
            subDir.list()?.forEach { name ->
                if (name.contains(nid) && name.contains(".srt")) {
                    // Checks run in this order, so a name matching both the farsi and english
                    // strings gets fa, and a name matching none also gets fa.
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

    fun buildUserAgent(context: Context): String {
        // Static field read of the player utilities; the value is not used
        Util.SDK_INT
        val applicationName = "fgPlayer"
        // A missing package record falls back to ? as the version instead of failing.
        val applicationVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }
        val sdkVersion = Build.VERSION.RELEASE
        val libraryName = "ExoPlayerLib"
        val libraryVersion = "2.15.1"
        // Slashes join each name to its version. After a failed lookup on release 12, the app name
        // is followed by /? (Linux;Android 12), then the library name and version.
        return "$applicationName/$applicationVersion (Linux;Android $sdkVersion) $libraryName/$libraryVersion"
    }

    /**
     * Every createDataSource() call builds a fresh data source with its own request properties, this user agent and 8-second
     * timeouts.
     */
    class ContextDataSourceFactory(private val context: Context) : DataSource.Factory {
        override fun createDataSource(): DataSource {
            val bandwidthMeter = HttpDataSource.RequestProperties()
            val userAgent = buildUserAgent(context)
            // The false argument turns off redirects that switch between HTTP and HTTPS.
            return DefaultHttpDataSource(userAgent, DEFAULT_CONNECT_TIMEOUT_MILLIS, DEFAULT_READ_TIMEOUT_MILLIS, false, bandwidthMeter)
        }
    }
}
