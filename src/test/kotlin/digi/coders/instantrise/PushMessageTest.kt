/*
 * Feeds RemoteMessage bundles straight into MyFirebaseMessagingService.onMessageReceived and
 * inspects what the shadow NotificationManager recorded. A message with gcm.notification keys must
 * post exactly one notification whose title, text and tap target match. A message with only data
 * keys must post none. The service is created lazily, so it is set up after TestHost.start has run
 * in setUp.
 */
package digi.coders.instantrise

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import digi.coders.instantrise.helper.MyFirebaseMessagingService
import digi.coders.instantrise.ui.activity.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val service by lazy { Robolectric.setupService(MyFirebaseMessagingService::class.java) }
    /**
     * A getter, so each read returns the notifications recorded so far.
     */
    private val posted get() = shadowOf(service.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() = TestHost.start()

    /**
     * Each pair becomes a plain string entry in the Bundle that the RemoteMessage constructor
     * wraps.
     */
    private fun deliver(vararg pairs: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage(Bundle().apply { pairs.forEach { putString(it.first, it.second) } }))

    @Test
    fun notificationMessageIsShownAndOpensNotifications() {
        deliver(
            "gcm.notification.e" to "1",
            "gcm.notification.title" to "Money received",
            "gcm.notification.body" to "₹50.00 received from Asha Verma"
        )
        // single() fails the test if zero or several notifications were posted.
        val shown = posted.single()
        assertEquals("Money received", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("₹50.00 received from Asha Verma", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The saved intent inside the notification's PendingIntent must target
        // NotificationActivity.
        assertEquals(NotificationActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun dataOnlyMessagePostsNothing() {
        deliver("amount" to "50.00", "from_ac" to "621045873910")
        assertTrue(posted.isEmpty())
    }
}
