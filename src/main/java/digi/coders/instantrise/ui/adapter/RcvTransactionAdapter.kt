/*
 * Shows wallet transactions in the same row layout as the reward list and adds a withdraw status
 * line. For each TransactionModal it colors the amount by type and shows the amount with a rupee
 * sign. It shows a colored status only for three known status values. The context for color lookup
 * comes from the parent in onCreateViewHolder.
 */
package digi.coders.instantrise.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import digi.coders.instantrise.R
import digi.coders.instantrise.modal.TransactionModal

class RcvTransactionAdapter(private val list :List<TransactionModal>):RecyclerView.Adapter<RcvTransactionAdapter.TransactionVH>() {
    class TransactionVH(itemView: View):RecyclerView.ViewHolder(itemView){
        val rtlTxnId :TextView = itemView.findViewById(R.id.rtlTxnId)
        val rtlDesc :TextView = itemView.findViewById(R.id.rtlDesc)
        val rtlAmount :TextView = itemView.findViewById(R.id.rtlAmount)
        val rtlWithdrawStatus :TextView = itemView.findViewById(R.id.rtlWithdrawStatus)
        val rtlTime :TextView = itemView.findViewById(R.id.rtlTime)
    }

    /**
     * Filled in onCreateViewHolder before any bind reads it.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionVH {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.rcv_transaction_layout, parent, false)
        return TransactionVH(view)
    }

    override fun getItemCount()= list.size

    override fun onBindViewHolder(holder: TransactionVH, position: Int) {
        val modal = list[position]
        holder.apply {
            rtlTime.text = modal.date
            // Only the exact string "debit" gives red. Any other type, null included, gives green.
            if (modal.type == "debit"){
              rtlAmount.setTextColor(context.resources.getColor(R.color.red))
            }else{
                rtlAmount.setTextColor(context.resources.getColor(R.color.green))
            }
            // The status line is visible only for "pending" (blue), "approved" (green) or
            // "rejected" (red). Any other non-empty value, or a null or empty status, hides it.
            if (!modal.withdraw_status.isNullOrEmpty()){
                rtlWithdrawStatus.visibility = View.VISIBLE
                if (modal.withdraw_status == "pending"){
                    rtlWithdrawStatus.text = "Withdraw status: ${modal.withdraw_status}"
                    rtlWithdrawStatus.setTextColor(context.resources.getColor(R.color.blue))
                }else if (modal.withdraw_status == "approved") {
                    rtlWithdrawStatus.text = "Withdraw status: ${modal.withdraw_status}"
                    rtlWithdrawStatus.setTextColor(context.resources.getColor(R.color.green))
                }
                else if (modal.withdraw_status == "rejected"){
                    rtlWithdrawStatus.text = "Withdraw status: ${modal.withdraw_status}"
                    rtlWithdrawStatus.setTextColor(context.resources.getColor(R.color.red))
                }else{
                    // INVISIBLE rather than GONE keeps the space the status line takes in the row.
                    rtlWithdrawStatus.visibility = View.INVISIBLE
                }

            }else{
                rtlWithdrawStatus.visibility = View.INVISIBLE
            }
            // The amount is shown as given with a ₹ prefix and no number formatting, so "150"
            // shows as ₹150.
            rtlAmount.text = "₹${modal.amount}"
            rtlDesc.text = modal.description
            rtlTxnId.text = "Txn id: ${modal.txn_id}"
        }
    }
}
