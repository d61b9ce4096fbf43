/*
 * Checks the Validation helpers, the reward transfer waiting period and the notification age text
 * directly, without the network flows of the other tests. Views are built in a ContextThemeWrapper
 * with the app theme. errorOf ties each validator's return value to whether the layout shows an
 * error. tapTransfer rewrites the stored user's withdraw_date and opens a fresh
 * RewardCashbackActivity for each case.
 */
package digi.coders.instantrise

import android.app.Dialog
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.helper.Validation
import digi.coders.instantrise.ui.activity.RewardCashbackActivity
import digi.coders.instantrise.ui.adapter.RcvNotificationAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// The rules the forms, the reward transfer and the notification list rest on.
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val ctx get() = ContextThemeWrapper(TestHost.context, R.style.Theme_InstantRise)
    private val prefs get() = SharedPrefManager.getInstance(TestHost.context)

    @Before
    fun setUp() = TestHost.start()

    @After
    fun tearDown() = prefs.logout()

    /**
     * The edit text is added as a child, so editText is non-null by the time setText runs.
     */
    private fun field(text: String) =
        TextInputLayout(ctx).apply { addView(TextInputEditText(context)); editText!!.setText(text) }

    /**
     * Asserts that the rule returns true exactly when no error is set, then returns the message or
     * null.
     */
    private fun errorOf(text: String, rule: (TextInputLayout) -> Boolean): String? {
        val layout = field(text)
        assertEquals(rule(layout), layout.error == null)
        return layout.error?.toString()
    }

    /**
     * A null duration stores a blank withdraw_date. Otherwise it stores the current time minus the
     * duration in the yyyy-MM-dd HH:mm:ss form.
     */
    private fun tapTransfer(withdrawnAgo: Duration?): Dialog? {
        val date = withdrawnAgo?.let {
            LocalDateTime.now().minus(it).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
        // The changed copy is saved through userLogin as JSON so the new activity reads it back.
        prefs.userLogin(Gson().toJson(prefs.user!!.copy(withdraw_date = date ?: "")))
        // The previous latest dialog is noted so it is not mistaken for a new one. Only a new,
        // showing dialog is returned; otherwise the result is null, as when a toast is shown
        // instead.
        val before = ShadowDialog.getLatestDialog()
        Robolectric.buildActivity(RewardCashbackActivity::class.java).setup().get()
            .findViewById<View>(R.id.arcWithdraw).performClick()
        return ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }
    }

    @Test
    fun formFieldRules() {
        val phone = { l: TextInputLayout -> Validation.validatePhoneNumber(l) }
        assertEquals("Please enter your mobile number", errorOf("", phone))
        // A ten-digit number starting with 5, a nine-digit one and one with a +91 prefix are all
        // rejected, while 9876543210 passes.
        for (bad in listOf("5876543210", "987654321", "+919876543210")) {
            assertEquals("Please enter a valid mobile number", errorOf(bad, phone))
        }
        assertNull(errorOf("9876543210", phone))
        val mpin = { l: TextInputLayout -> Validation.validateMPIN(l) }
        assertEquals("Please enter your MPIN", errorOf("", mpin))
        assertEquals("Please enter a MPIN of 4 digit", errorOf("123", mpin))
        assertNull(errorOf("1234", mpin))
        assertEquals("Please enter your full name", errorOf("") { Validation.validateName(it) })
        assertNull(errorOf("Asha Verma") { Validation.validateName(it) })
        // A mismatch sets the same error on both layouts; once they match, the first layout's
        // error is cleared too.
        val create = field("1234")
        val confirm = field("1243")
        assertFalse(Validation.validateCnfMPIN(confirm, create))
        assertEquals("Both password does not match", confirm.error)
        assertEquals("Both password does not match", create.error)
        confirm.editText!!.setText("1234")
        assertTrue(Validation.validateCnfMPIN(confirm, create))
        assertNull(create.error)
    }

    @Test
    fun transferDialogFieldRules() {
        // Uses a plain EditText with a TextView as its error label. An empty amount shows the
        // label VISIBLE with a message, and a valid one hides it as INVISIBLE rather than GONE.
        val input = EditText(ctx)
        val error = TextView(ctx)
        assertFalse(Validation.validateAmount(input, error))
        assertEquals("Please enter amount" to View.VISIBLE, error.text.toString() to error.visibility)
        input.setText("250")
        assertTrue(Validation.validateAmount(input, error))
        assertEquals(View.INVISIBLE, error.visibility)
        // Eleven digits are rejected and the same digits plus one more, twelve in all, are
        // accepted.
        input.setText("62104587391")
        assertFalse(Validation.validateDigitalPocketNo(input, error))
        assertEquals("Please enter a valid digital pocket no", error.text.toString())
        input.setText("621045873910")
        assertTrue(Validation.validateDigitalPocketNo(input, error))
    }

    @Test
    fun rewardTransferWaitsFifteenDaysFromTheLastWithdraw() {
        // Logs in an existing account so there is a stored user for tapTransfer to copy.
        TestHost.loginAs("9876543210", "1234")
        assertNotNull(tapTransfer(null))
        assertNull(tapTransfer(Duration.ofDays(10).plusHours(3)))
        assertEquals("Transfer not available 4 days left", ShadowToast.getTextOfLatestToast())
        assertNotNull(tapTransfer(Duration.ofDays(15).plusHours(5)))
    }

    @Test
    fun notificationTimeShowsTheLargestUnitOnly() {
        val item = LayoutInflater.from(ctx).inflate(R.layout.rcv_notification_layout, null)
        // The view holder is built on an inflated item view only to reach
        // calculateDateTimeDifference, which takes the start time first and the current time
        // second.
        val age = { now: String ->
            RcvNotificationAdapter.NotificationVH(item).calculateDateTimeDifference("2025-01-01 10:00:00", now)
        }
        assertEquals("2 days ago", age("2025-01-03 15:30:00"))
        assertEquals("3 hours ago", age("2025-01-01 13:45:10"))
        assertEquals("7 minutes ago", age("2025-01-01 10:07:30"))
        assertEquals("20 seconds ago", age("2025-01-01 10:00:20"))
    }
}
