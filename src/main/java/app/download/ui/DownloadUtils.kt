/*
 * Builds the file paths, Fetch requests and request extras for movie downloads. getMovieFile and
 * getDownloadFile place a movie's folder and its quality file under the app's external files
 * folder. For example, nid 42 and quality 720 give movies/42/42_720.mp4. Because that folder's
 * path contains the package name, isExternalPath is false for these files and true for files under
 * getStorageRootDir. createRequest pairs a URL with such a path. toRequestParams stores the
 * download data as JSON under the "data" extra, and parseDownloadData reads that same string back.
 */
package app.download.ui

import android.content.Context
import android.os.Environment
import co.selmeno.models.download.DownloadInformation
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2.Request
import com.tonyodev.fetch2core.Extras
import java.io.File

/**
 * Root of the shared storage, where the older version kept its downloads ("filmgardi") and keys ("ASET").
 */
@Suppress("DEPRECATION")
fun getStorageRootDir(): String = Environment.getExternalStorageDirectory().absolutePath

/**
 * True for a file outside this app's own folders, i.e. one the older version downloaded.
 */
fun isExternalPath(context: Context, path: String): Boolean = !path.contains(context.packageName)

/**
 * The folder of a movie's downloads: the movie file and its subtitles.
 */
fun getMovieFile(context: Context, nid: Int): File = File(context.getExternalFilesDir(null), "/movies/$nid")

/**
 * The (encrypted) movie file of a quality.
 */
fun getDownloadFile(context: Context, nid: String, quality: String): File =
    File(context.getExternalFilesDir(null), "/movies/$nid/${nid}_$quality.mp4")

/**
 * The download data a request carries under "data"; null when empty or not readable.
 */
fun parseDownloadData(gson: Gson, data: String): DownloadInformation.Data? =
    try {
        // An empty string gives null before Gson is called, so a request whose extras carry no
        // data needs no parse.
        if (data.isEmpty()) null else gson.fromJson(data, DownloadInformation.Data::class.java)
    } catch (e: JsonSyntaxException) {
        // Only malformed JSON is turned into null here; any other exception from Gson reaches the
        // caller.
        null
    }

/**
 * Priority and tag are set as given, and a null tag is allowed; group 0 is used when the caller
 * names none.
 */
fun createRequest(url: String, path: String, priority: Priority, tag: String?, group: Int = 0): Request =
    Request(url, path).apply {
        this.priority = priority
        this.tag = tag
        this.group = group
    }

/**
 * The request extras: the download data as JSON under "data".
 */
fun toRequestParams(gson: Gson, data: DownloadInformation.Data): Extras = Extras(mapOf("data" to gson.toJson(data)))

/**
 * The address to fetch for a download link of the server. The link is used as the server sends it: how the
 * older builds turned it into an address with the secret is not in this code.
 */
fun decryptLink(secret: String, link: String): String = link

/** A duration in minutes as the product page shows it ("2 hr 15 min", or minutes alone up to 60). */
fun formatDuration(context: Context, duration: Int) = app.product.controller.formatDuration(context, duration)
