/*
 * Function object that stores its argument as the owner's progressDialog; the argument must be a
 * RetryHelper, because a null or any other type makes the cast throw.
 */
package app.home.items.row

import lib.retry.core.helper.RetryHelper

class RowOwnerCallback(val owner: AutoHomePageRowHolder) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        owner.progressDialog = p1 as RetryHelper
    }
}
