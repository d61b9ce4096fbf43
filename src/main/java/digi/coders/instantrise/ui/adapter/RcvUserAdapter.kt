/*
 * A RecyclerView adapter that draws the mutable list it is given and searches it through its
 * Filter. The filter always searches fullList, a private snapshot of every user. performFiltering
 * builds a new matching list, and publishResults replaces the contents of list with it and
 * redraws. Because the snapshot is separate, clearing list never loses the users that later
 * searches need.
 */
package digi.coders.instantrise.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import digi.coders.instantrise.databinding.RcvUserLayoutBinding
import digi.coders.instantrise.modal.AddUserModal

/**
 * Shows [list] and filters it by name or mobile number.
 */
class RcvUserAdapter(
    private val context: Context,
    private val list: ArrayList<AddUserModal>,
    allUsers: ArrayList<AddUserModal>
) : RecyclerView.Adapter<RcvUserAdapter.UserVH>(), Filterable {

    // Own copy: the caller may pass the same instance as both lists, and filtering rewrites list.
    private val fullList = ArrayList(allUsers)

    inner class UserVH(val binding: RcvUserLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserVH {
        return UserVH(RcvUserLayoutBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    /**
     * The count follows the filtered list, not fullList.
     */
    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: UserVH, position: Int) {
        val modal = list[position]
        holder.binding.rulUserName.text = modal.name
        holder.binding.rulMobileNumber.text = modal.mobile_no
        // take(1) on an empty name gives "" instead of throwing. For example, "abc" shows "A".
        holder.binding.rulFirstChar.text = modal.name.take(1).uppercase()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // A null or blank query, after trimming, restores every user.
                val text = constraint?.toString()?.trim().orEmpty()
                val filtered = if (text.isEmpty()) {
                    ArrayList(fullList)
                } else {
                    fullList.filterTo(ArrayList()) {
                        // A user matches on a case-insensitive substring of the name or the mobile
                        // number. For example, "98" matches any number containing 98.
                        it.name.contains(text, ignoreCase = true) || it.mobile_no.contains(text, ignoreCase = true)
                    }
                }
                return FilterResults().apply {
                    values = filtered
                    count = filtered.size
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // If the cast fails, the list stays empty. notifyDataSetChanged then redraws
                // everything, because the whole contents were swapped.
                list.clear()
                (results?.values as? ArrayList<AddUserModal>)?.let { list.addAll(it) }
                notifyDataSetChanged()
            }
        }
    }
}
