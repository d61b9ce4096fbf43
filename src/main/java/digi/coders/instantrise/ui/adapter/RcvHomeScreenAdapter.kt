/*
 * Shows home-screen services as rows, each with a text label and an image from a HomeScreenModal,
 * and reports taps to a registered OnItemClicked listener by row position. The listener is set
 * through OnItemClickedListener and must be set before any row is tapped, because the click
 * handler reads the lateinit field directly. onCreateViewHolder stores the parent's context. The
 * two dialog helpers later use that context to inflate their layouts.
 */
package digi.coders.instantrise.ui.adapter

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import digi.coders.instantrise.databinding.DgWidthdrawBinding
import digi.coders.instantrise.databinding.DlgSendCoinsBinding
import digi.coders.instantrise.databinding.RcvHomeScreenLayBinding
import digi.coders.instantrise.helper.OpenDialog
import digi.coders.instantrise.modal.HomeScreenModal

class RcvHomeScreenAdapter(private val modalList: ArrayList<HomeScreenModal>):RecyclerView.Adapter<RcvHomeScreenAdapter.HomeScreenVH>() {

    /**
     * Assigned in onCreateViewHolder. Reading it before the first row is created throws, as with
     * any unset lateinit property.
     */
    lateinit var context: Context

    interface OnItemClicked {
         fun onItemClickListener(position: Int)
     }

    lateinit var onItemClicked: OnItemClicked


    fun OnItemClickedListener(onItemClicked: OnItemClicked) {
        this.onItemClicked = onItemClicked
    }



    inner class HomeScreenVH(val binding: RcvHomeScreenLayBinding):RecyclerView.ViewHolder(binding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeScreenVH {
        context = parent.context
        val binding = RcvHomeScreenLayBinding.inflate(LayoutInflater.from(context), parent, false)
        return HomeScreenVH(binding)
    }

    override fun getItemCount(): Int {
        return modalList.size
    }

    override fun onBindViewHolder(holder: HomeScreenVH, position: Int) {
        val hsModal = modalList[position]
        holder.binding.hslTextView.text = hsModal.serviceName
        holder.binding.hslImageView.setImageResource(hsModal.imageResource)
        holder.itemView.setOnClickListener {
            // Passes the position captured at bind time, so the listener works out what to do from
            // that index into modalList.
            onItemClicked.onItemClickListener(position)
        }
    }

    private fun handleWithdrawDialog() {
        // Inflated without a parent because the view is handed to OpenDialog.openDialog, not
        // attached to the list.
        val dlg_binding = DgWidthdrawBinding.inflate(LayoutInflater.from(context), null, false)
        val dlg: Dialog = OpenDialog.openDialog(context, dlg_binding.root)

        // The close view is wired to dismiss before show, so the dialog can be closed as soon as
        // it appears.
        dlg_binding.dscClose.setOnClickListener {
            dlg.dismiss()
        }
        dlg.show()
    }

    private fun handleOpenDialog() {
        // Same flow as the withdraw dialog but with the send-coins layout; each call builds a
        // fresh dialog and binding.
        val dlg_binding = DlgSendCoinsBinding.inflate(LayoutInflater.from(context), null, false)
        val dlg: Dialog = OpenDialog.openDialog(context, dlg_binding.root)

        dlg_binding.dscClose.setOnClickListener {
            dlg.dismiss()
        }
        dlg.show()
    }

}
