/*
 * Forwards the download service's calls to app.download.ui under the service's names; each passes
 * its arguments through in the same order.
 */
package app.util

import android.content.Context
import app.download.ui.createRequest
import app.download.ui.decryptLink
import app.download.ui.getDownloadFile
import app.download.ui.toRequestParams
import co.selmeno.models.download.DownloadInformation
import com.google.gson.Gson
import com.tonyodev.fetch2.Priority

// The download service's names for the download helpers of app.download.ui.
fun getPathToDownload(context: Context, nid: String, quality: String) = getDownloadFile(context, nid, quality)

/**
 * The secret comes first and the link second, as decryptLink takes them.
 */
fun getUncryptedLink(secret: String, link: String) = decryptLink(secret, link)

fun getRequest(url: String, path: String, priority: Priority, tag: String?) = createRequest(url, path, priority, tag)

/**
 * Same as getRequest, but the extra group goes on to createRequest as its fifth argument.
 */
fun getSrtRequest(url: String, path: String, priority: Priority, tag: String?, group: Int) = createRequest(url, path, priority, tag, group)

/**
 * The data is turned into request parameters with the Gson instance the caller passes.
 */
fun toJsonString(gson: Gson, data: DownloadInformation.Data) = toRequestParams(gson, data)
