/*
 * Lists notifications with a title, a message and a relative age such as "3 hours ago". The age is
 * computed on each bind from the item's date string and the current device time. Both strings use
 * the pattern yyyy-MM-dd HH:mm:ss: getCurrentDateTime formats the current time into that pattern,
 * and calculateDateTimeDifference parses both strings back before measuring the gap. Inflation
 * uses the context passed to the constructor.
 */
package digi.coders.instantrise.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import digi.coders.instantrise.R
import digi.coders.instantrise.modal.NotificationModal
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class RcvNotificationAdapter(var context: Context, var list: ArrayList<NotificationModal>) :
    RecyclerView.Adapter<RcvNotificationAdapter.NotificationVH>() {

    class NotificationVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rnlTime: TextView = itemView.findViewById(R.id.rnl_time)
        val rnlTitle: TextView = itemView.findViewById(R.id.rnl_title)
        val rnlMsg: TextView = itemView.findViewById(R.id.rnl_msg)

        /**
         * Reports only the largest non-zero unit. A gap of 1 day 5 hours gives "1 days ago", 2
         * hours 40 minutes gives "2 hours ago", and 50 seconds gives "50 seconds ago". A string
         * that does not match the pattern makes LocalDateTime.parse throw.
         */
        fun calculateDateTimeDifference(startDateTime: String, endDateTime: String): String {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            val start = LocalDateTime.parse(startDateTime, formatter)
            val end = LocalDateTime.parse(endDateTime, formatter)

            val duration = Duration.between(start, end)

            val days = duration.toDays()
            // The modulo strips whole days so only the leftover hours count. Minutes and seconds
            // below are reduced the same way, but only the first non-zero unit is shown.
            val hours = duration.toHours() % 24
            val minutes = duration.toMinutes() % 60
            val seconds = duration.seconds % 60

            return when {
                days > 0 -> "$days days ago"
                hours > 0 -> "$hours hours ago"
                minutes > 0 -> "$minutes minutes ago"
                else -> "$seconds seconds ago"
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationVH {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.rcv_notification_layout, parent, false)
        return NotificationVH(view)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: NotificationVH, position: Int) {
        val modal = list[position]
        holder.rnlTitle.text = modal.title
        holder.rnlMsg.text = modal.description

        // When date is null or empty, rnlTime is not written and keeps whatever text the view
        // already held.
        modal.date?.let { date ->
            if (date.isNotEmpty()) {
                holder.rnlTime.text = holder.calculateDateTimeDifference(
                    date,
                    getCurrentDateTime()
                )
            }
        }
    }

    /**
     * Produces the same pattern the parser expects, so the round trip through a string drops only
     * sub-second precision.
     */
    fun getCurrentDateTime(): String {
        val currentDateTime = LocalDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        return currentDateTime.format(formatter)
    }

}
