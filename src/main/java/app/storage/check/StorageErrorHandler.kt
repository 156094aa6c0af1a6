/*
 * On a fetch error, prints its cause and reports failure with zero free and required space.
 */
package app.storage.check

import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2core.Func

class StorageErrorHandler<R>(
    val onResult: (isSuccess: Boolean, freeSpace: Long, requiredSpace: Long, callback: R) -> Unit,
    val onError: R
) : Func<Error> {

    override fun call(error: Error) {
        error.throwable?.printStackTrace()
        onResult.invoke(false, 0, 0, onError)
    }

}
