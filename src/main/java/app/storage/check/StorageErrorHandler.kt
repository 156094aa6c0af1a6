package app.storage.check

import i.a.a.d
import i.a.b.n

class StorageErrorHandler<R>(
    val onResult: (isSuccess: Boolean, freeSpace: Long, requiredSpace: Long, callback: Function2<*, *, *>) -> Unit,
    val onError: Function2<*, *, *>
) : n<d> {

    override fun a(error: d) {
        error.throwable?.printStackTrace()
        // On error, failure is reported with both space figures set to zero.
        onResult.invoke(false, 0, 0, onError)
    }

}
