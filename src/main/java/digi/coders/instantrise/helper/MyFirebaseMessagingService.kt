/*
 * Turns incoming push messages into system notifications. onMessageReceived reads the title and
 * body from the message's notification payload and, only when both are present, hands them to
 * sendNotificationOld. That method builds a high-priority notification that opens
 * NotificationActivity when tapped. On Android O and later a notification channel must exist
 * before posting, so each path creates the channel with the ID from resources right before notify.
 */
package digi.coders.instantrise.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import digi.coders.instantrise.R
import digi.coders.instantrise.ui.activity.NotificationActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Both are null for data-only messages, since they come from the notification payload;
        // such messages produce only the log line.
        val mTitle = remoteMessage.notification?.title
        val mBody = remoteMessage.notification?.body
        if (mTitle != null && mBody != null) {
            sendNotificationOld(mTitle, mBody)
        }
        Log.d(
            "MyFirebaseMessagingService",
            "onMessageReceived: Messages title $mTitle"
        )
    }

    /**
     * Posts under the fixed ID 0, so each new notification from here replaces the previous one.
     */
    private fun showNotification(title: String, body: String) {
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Default Channel",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(0, notificationBuilder.build())
    }

    private fun sendNotificationOld(title: String, messageBody: String) {
        val channelId: String = getString(R.string.default_notification_channel_id)

        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val intent = Intent(this, NotificationActivity::class.java)
        // CLEAR_TOP brings an existing NotificationActivity to the front and removes the
        // activities above it, rather than stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE is required when targeting Android 12 or later; UPDATE_CURRENT keeps the
        // one request-code-0 PendingIntent but refreshes its extras with this intent.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val notificationBuilder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setNumber(99)
                .setContentIntent(pendingIntent)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setSound(defaultSoundUri)
                .setStyle(NotificationCompat.InboxStyle())
                .setVibrate(LongArray(0))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        val notificationManager =
            this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose ID already exists does not reset its sound or importance, so
        // the settings first registered for this channel ID stay in effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                getString(R.string.channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val audioAttributes =
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            channel.setSound(defaultSoundUri, audioAttributes)
            channel.enableVibration(true)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }
        // Milliseconds truncated to Int give a new ID per message, so earlier notifications stay
        // visible; two arriving in the same millisecond share an ID, and the later replaces the
        // earlier.
        val notificationId = System.currentTimeMillis().toInt()
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
