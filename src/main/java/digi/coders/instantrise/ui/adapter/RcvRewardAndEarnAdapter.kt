/*
 * Shows reward and earning entries in the transaction row layout. Each row is filled from a
 * RewardAndEarnModal with its date, its earn_wallet amount, its description and a prefixed
 * transaction id. The amount's color is chosen from created_at. The context needed for the color
 * lookup is captured when view holders are created.
 */
package digi.coders.instantrise.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import digi.coders.instantrise.R
import digi.coders.instantrise.modal.RewardAndEarnModal

class RcvRewardAndEarnAdapter(val list :ArrayList<RewardAndEarnModal>):
    RecyclerView.Adapter<RcvRewardAndEarnAdapter.RewardVH>() {

    /**
     * Set in onCreateViewHolder, which RecyclerView runs before any bind, so onBindViewHolder can
     * read it.
     */
    private lateinit var context: Context

    inner class RewardVH(itemView: View):RecyclerView.ViewHolder(itemView){
        val rtlTxnId :TextView = itemView.findViewById(R.id.rtlTxnId)
        val rtlDesc :TextView = itemView.findViewById(R.id.rtlDesc)
        val rtlAmount :TextView = itemView.findViewById(R.id.rtlAmount)
        val rtlTime :TextView = itemView.findViewById(R.id.rtlTime)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardVH {
        context = parent.context
        val view = LayoutInflater.from(context).inflate(R.layout.rcv_transaction_layout, parent, false)
        return RewardVH(view)
    }

    override fun getItemCount()= list.size

    override fun onBindViewHolder(holder: RewardVH, position: Int) {
        val modal = list[position]
        holder.apply {
            rtlTime.text = modal.date
            rtlAmount.text = modal.earn_wallet
            rtlDesc.text = modal.description
            // The id gets a "Txn id: " prefix. A null txn_id would show as the text "null".
            rtlTxnId.text = "Txn id: ${modal.txn_id}"

            // The amount is red when created_at is exactly "debit" and green for any other
            // non-empty value. When created_at is null or empty, the color already on this view is
            // kept.
            modal.created_at?.let {
                if (it.isNotEmpty()) {
                    if (it == "debit") {
                        rtlAmount.setTextColor(context.resources.getColor(R.color.red))
                    } else {
                        rtlAmount.setTextColor(context.resources.getColor(R.color.green))
                    }
                }
            }
        }
    }
}
