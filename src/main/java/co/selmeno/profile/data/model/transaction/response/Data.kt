/*
 * Wraps the list of transaction entries that TransactionResponse carries as its body.
 */
package co.selmeno.profile.data.model.transaction.response

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class Data(
    val data: ArrayList<DataItem>
)
