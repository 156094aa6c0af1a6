/*
 * Restores database records for downloaded .mp4 files from a JSON key file. The key list is read
 * first, then Fetch's download list is walked. Each existing .mp4 whose tag holds Data gets a
 * coroutine that asks the database, and a missing record is re-added with a matching key's iv and
 * key. A shared counter makes onDone fire once the walk and every check have finished.
 */
package app.download.service

import app.download.model2.DownloadAction
import app.download.ui.createRequest
import app.download.ui.getStorageRootDir
import app.download.ui.parseDownloadData
import app.download.ui.toRequestParams
import co.selmeno.models.download.DownloadInformation
import co.selmeno.models.download.Keys
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Priority
import com.tonyodev.fetch2core.Func
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun SyncCoroutine(service: SynchronizeService, onDone: ((Boolean) -> Unit)) {
    // Without the key file at this fixed path, RemoveStaleListener cleans Fetch's list and the
    // sync reports false.
    val file = File("${getStorageRootDir()}/ASET/papco.aset")
    if (!file.exists()) {
        service.fetch.getDownloads(RemoveStaleListener<Any?>(service))
        onDone(false)
        return
    }

    val key: MutableList<Keys.Key>? = service.run {
        return@run try {
            val fis = FileInputStream(file)
            // The whole file is read into a buffer sized to its length and parsed as a
            // Keys.KeyList; an IOException yields null.
            val buffer = ByteArray(file.length().toInt())
            fis.read(buffer)
            fis.close()

            val json = String(buffer)
            service.gson.fromJson(json, Keys.KeyList::class.java).keyList
        } catch (e: IOException) {
            e.printStackTrace()
            return@run null
        }
    }

    // A null list, whether from a read error or a missing keyList, runs the same cleanup and
    // continues with an empty list, so the next check reports false.
    val keyList: MutableList<Keys.Key> = (key ?: run {
        service.fetch.getDownloads(RemoveStaleListener<Any?>(service))
        return@run arrayListOf<Keys.Key>()
    })

    if (keyList.isEmpty()) {
        onDone(false)
        return
    }
    // pendingKeys is keyList itself, so keys used below shrink it, while keys keeps the starting
    // size.
    val pendingKeys = keyList
    // The loop and each existence check it launches count down once, so onDone fires once, after
    // every check has answered. It reports true only if a key was used (a file taken in): true
    // reads the list again, which syncs again while any entry still carries its data.
    val checks = AtomicInteger(1)
    val keys = pendingKeys.size
    // Existing .mp4 files missing from the database are registered again with their keys
    service.fetch.getDownloads(object : Func<List<Download>> {
        override fun call(data: List<Download>) {
            for (download in data) {
                val dataObj: DownloadInformation.Data? =
                    service.gson.fromJson<DownloadInformation.Data>(download.tag, DownloadInformation.Data::class.java)
                if (dataObj != null) {
                    // Only an existing .mp4 is checked; a download whose tag holds Data but has no
                    // such file is removed from Fetch.
                    if (File(download.file).exists() && download.file.endsWith(".mp4")) {
                        val nid = dataObj.nid.toString()
                        val quality = dataObj.quality
                        // The counter is raised before the launch, so the loop's final decrement
                        // cannot reach zero while this check is pending.
                        checks.incrementAndGet()
                        CoroutineScope(service.dispatcher.io).launch {
                            MovieExistsCoroutine(service, nid, quality, { exists ->
                                if (!exists) {
                                    val iterator = pendingKeys.iterator()
                                    while (iterator.hasNext()) {
                                        val key = iterator.next()
                                        if (key.fnid == dataObj.nid.toString() && key.fquality == dataObj.quality) {
                                            // The new request keeps the link and file path. Its
                                            // data extra is the Data cloned with the request id,
                                            // the key's fiv and fkey, and the request file.
                                            val request = createRequest(url = dataObj.link, path = download.file, Priority.NORMAL, null)
                                            request.extras = (toRequestParams(service.gson,
                                                dataObj.cloneDownloadInformationWithProperties(request.id, key.fiv, key.fkey, request.file)))
                                            request.tag = null

                                            val id = download.id

                                            val data = request.extras.getString("data", "")
                                            val downloadData = parseDownloadData(service.gson, data)
                                            // Only if that extra parses back is the record added
                                            // and the old Fetch download, by its id, given the new
                                            // request.
                                            if (downloadData != null) {
                                                service.downloadUseCase(action = DownloadAction.ADD, downloadData)
                                                service.fetch.updateRequest(id, request, false, null, null)
                                            }

                                            pendingKeys.remove(key)
                                        }
                                    }

                                    // Once every key has been used, the key file is deleted.
                                    if (pendingKeys.isEmpty()) {
                                        try {
                                            file.deleteRecursively()
                                        } catch (e: SecurityException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                if (checks.decrementAndGet() == 0) onDone(pendingKeys.size < keys)
                            })
                        }
                    } else service.fetch.remove(download.id)
                }
            }
            // For example, two checked downloads raise the counter to 3, and this decrement drops
            // it to 2. The two checks then bring it to 0 and fire onDone. With 3 keys and one
            // used, 2 < 3 gives true.
            if (checks.decrementAndGet() == 0) onDone(pendingKeys.size < keys)
        }
    })
}
