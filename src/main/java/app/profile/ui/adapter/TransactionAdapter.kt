/*
 * Binds a list of transaction records into rows, each showing a success or failure badge and
 * label, a Solar Hijri date, the plan name and a comma-grouped price. Rows are inflated from
 * transaction_row_item and bound through the TransactionRowItemBinding held by each view holder.
 * onBindViewHolder reads the record at the given position from transactionList, whose size is also
 * the item count.
 */
package app.profile.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.drawable
import app.ui.binding.TransactionRowItemBinding
import co.selmeno.filmgardi.R
import co.selmeno.profile.data.model.transaction.response.DataItem
import java.util.ArrayList
import saman.zamani.persiandate.PersianDate

class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder>() {

    inner class TransactionViewHolder(val binding: TransactionRowItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * ArrayList has no observers, so changing or replacing this list does not refresh the view by
     * itself. getItemCount and onBindViewHolder read it directly, so bound positions must stay
     * within its bounds.
     */
    var transactionList = ArrayList<DataItem>()

    override fun getItemCount(): Int = transactionList.size
    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        transactionList[position].run {
            holder.binding.run {
                // date is treated as seconds, and multiplying by 1000 gives the milliseconds
                // PersianDate takes. For example, 1700000000 becomes 1700000000000.
                val dateState = PersianDate(date.toLong() * 1000L)
                // A factorStatus of 1 means success. Every other value, including 0 or any unknown
                // code, gets the failed badge and the failed label.
                transactionStatus.background =
                    if (factorStatus == 1)
                        transactionStatus.drawable(R.drawable.layer_item_bill_success_1_3pp)
                    else
                        transactionStatus.drawable(R.drawable.layer_item_bill_failed_1_3pp)
                transactionStatusTitle.text =
                    if (factorStatus == 1)
                        transactionStatusTitle.context.getString(R.string.transaction_success)
                    else
                        transactionStatusTitle.context.getString(R.string.transaction_failed)
                // Year, month and day are passed as plain strings, so no zero padding is added:
                // month 3 shows as 3, not 03.
                transactionDate.text = transactionDate.context.getString(R.string.transaction_date, dateState.shYear.toString(), dateState.shMonth.toString(), dateState.shDay.toString())
                transactionPlan.text = planName

                // thousands separators are inserted while walking the digits from the right
                transactionPrice.text = transactionPrice.context.getString(R.string.transaction_price, price.toString().reversed().let {
                    // For example, price 1234567 reverses to 7654321. A comma goes before indices
                    // 3 and 6, giving 765,432,1, which reverses back to 1,234,567. A price of
                    // three digits or fewer gets no comma.
                    var output = ""
                    it.forEachIndexed { strEachIndex, char ->
                        if (strEachIndex == 0) {
                            output += char
                        } else if (strEachIndex % 3 == 0) {
                            output += ","
                            output += char
                        } else {
                            output += char
                        }
                    }
                    return@let output.reversed()
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.transaction_row_item, parent, false)
        val binding = TransactionRowItemBinding.bind(view)
        return TransactionViewHolder(binding)
    }
}
