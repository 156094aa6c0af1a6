/*
 * Callback that receives a required size and reports whether the directory's free space covers it.
 */
package app.storage.check

import com.tonyodev.fetch2core.Func
import java.io.File

class FreeSpaceCheck<R>(
    val directory: File,
    val onResult: (isSuccess: Boolean, freeSpace: Long, requiredSpace: Long, callback: R) -> Unit,
    val onError: R
) : Func<Long> {

    override fun call(response: Long) {
        val responseLong = response
        val freeSpace = directory.freeSpace
        // A negative size fails; with 500 free, 400 required succeeds and 600 fails.
        if (0 > responseLong || freeSpace < responseLong)
            onResult.invoke(false, directory.freeSpace, responseLong, onError)
        else onResult.invoke(true, directory.freeSpace, responseLong, onError)
    }
}
