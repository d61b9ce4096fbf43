/*
 * Drives the account screens through their real views under Robolectric. Each test starts TestHost
 * and clears the stored login before and after running, so no test inherits a logged-in user.
 * Helpers type into TextInputLayouts, click views, and wait with TestHost.idleUntil for
 * asynchronous replies. nextScreen waits for a started activity and then consumes it, and that
 * intent is used to open the following screen so its extras carry over. Assertions check toasts,
 * field errors, the stored user, and that failed requests open no screen.
 */
package digi.coders.instantrise

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.ui.activity.DashboardActivity
import digi.coders.instantrise.ui.activity.LoginActivity
import digi.coders.instantrise.ui.activity.NewPasswordActivity
import digi.coders.instantrise.ui.activity.OtpVerifyActivity
import digi.coders.instantrise.ui.activity.RegisterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Registering, logging in, replacing a forgotten MPIN and the OTP screen, against the stub backend.
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * This is a getter, not a stored field, so it is fetched after TestHost.start has run rather
     * than at construction.
     */
    private val prefs get() = SharedPrefManager.getInstance(TestHost.context)

    @Before
    fun setUp() {
        TestHost.start()
        // Logging out first guards against a user left stored by an earlier test.
        prefs.logout()
    }

    @After
    fun tearDown() = prefs.logout()

    /**
     * setup drives the activity through create, start and resume, so its views exist and its
     * listeners are set. A null intent uses Robolectric's default one.
     */
    private fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    /**
     * The id must belong to a TextInputLayout; editText!! fails if that layout has no inner field.
     */
    private fun Activity.type(id: Int, text: String) =
        findViewById<TextInputLayout>(id).editText!!.setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * peekNextStartedActivity only looks, and nextStartedActivity pops. Successive calls therefore
     * see successive starts.
     */
    private fun nextScreen(from: Activity): Intent {
        TestHost.idleUntil { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).nextStartedActivity
    }

    private fun enterOtp(screen: OtpVerifyActivity, otp: String) {
        // The OTP field is a plain EditText, not a TextInputLayout, so the type helper cannot be
        // used.
        screen.findViewById<EditText>(R.id.ovOtpText).setText(otp)
        screen.click(R.id.ovVerifyBtn)
    }

    /**
     * This waits until the progress bar is no longer visible, taken as the request having
     * finished. The returned screen can then be checked for started activities. terms defaults to
     * ticked.
     */
    private fun login(mobile: String, mpin: String, terms: Boolean = true): LoginActivity {
        val login = open(LoginActivity::class.java)
        login.type(R.id.alMobile, mobile)
        login.type(R.id.alMpin, mpin)
        login.findViewById<CheckBox>(R.id.alTerms).isChecked = terms
        login.click(R.id.alPrcdBtn)
        TestHost.idleUntil { login.findViewById<View>(R.id.alProgressbar).visibility != View.VISIBLE }
        return login
    }

    /**
     * Opens the OTP screen as the forgotten-MPIN flow through its "mobileNumber" and "type"
     * extras.
     */
    private fun otpScreen(mobile: String) = open(OtpVerifyActivity::class.java,
        Intent(TestHost.context, OtpVerifyActivity::class.java)
            .putExtra("mobileNumber", mobile).putExtra("type", "forget"))

    @Test
    fun registerWithOtpOpensDashboardAndStoresUser() {
        val mobile = TestHost.newMobile()
        val register = open(RegisterActivity::class.java)
        register.type(R.id.arName, "Neha Singh")
        register.type(R.id.arMobile, mobile)
        register.type(R.id.arMpin, "2580")
        register.findViewById<CheckBox>(R.id.arTermsAndCondition).isChecked = true
        register.click(R.id.arPrcdButton)
        val toOtp = nextScreen(register)
        assertEquals(OtpVerifyActivity::class.java.name, toOtp.component!!.className)
        // Registration hands off to the OTP screen with type "register". The stored user is
        // checked only after the OTP is verified.
        assertEquals("register", toOtp.getStringExtra("type"))
        val otp = open(OtpVerifyActivity::class.java, toOtp)
        // The correct OTP is read from TestHost.backend for this number.
        enterOtp(otp, TestHost.backend.otpFor(mobile))
        assertEquals(DashboardActivity::class.java.name, nextScreen(otp).component!!.className)
        assertEquals(mobile, prefs.user!!.mobile)
        assertEquals("Neha Singh", prefs.user!!.name)
    }

    @Test
    fun registerRefusesUntickedTermsAndBadFields() {
        val register = open(RegisterActivity::class.java)
        register.type(R.id.arName, "Neha Singh")
        register.type(R.id.arMobile, "9876501234")
        register.type(R.id.arMpin, "2580")
        register.click(R.id.arPrcdButton)
        // With terms unticked, only the toast appears. The field checks are exercised afterwards,
        // with terms ticked.
        assertEquals("Please accept the terms and condition", ShadowToast.getTextOfLatestToast())
        register.type(R.id.arName, "")
        register.type(R.id.arMobile, "5876543210")
        register.type(R.id.arMpin, "12")
        register.findViewById<CheckBox>(R.id.arTermsAndCondition).isChecked = true
        register.click(R.id.arPrcdButton)
        assertEquals("Please enter your full name", register.findViewById<TextInputLayout>(R.id.arName).error)
        assertEquals("Please enter a valid mobile number", register.findViewById<TextInputLayout>(R.id.arMobile).error)
        assertEquals("Please enter a MPIN of 4 digit", register.findViewById<TextInputLayout>(R.id.arMpin).error)
        // A progress bar still INVISIBLE shows that no request was sent for invalid input.
        assertEquals(View.INVISIBLE, register.findViewById<View>(R.id.arProgressbar).visibility)
    }

    @Test
    fun otpScreenRefusesEmptyShortAndWrongOtp() {
        val otp = otpScreen(TestHost.registerUser("2580"))
        // The empty and 2-digit cases are refused on the screen itself, so their toasts are
        // checked without idling. "0000" does reach the server, which answers "Invalid OTP".
        otp.click(R.id.ovVerifyBtn)
        assertEquals("Please fill otp", ShadowToast.getTextOfLatestToast())
        enterOtp(otp, "12")
        assertEquals("Otp must be of 4 digits", ShadowToast.getTextOfLatestToast())
        enterOtp(otp, "0000")
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid OTP" }
        TestHost.offline {
            enterOtp(otp, "0000")
            // After the offline attempt, the verify button must become visible again, so the user
            // can retry.
            TestHost.idleUntil { otp.findViewById<View>(R.id.ovVerifyBtn).visibility == View.VISIBLE }
        }
        // No screen was opened across all the attempts.
        assertNull(shadowOf(otp).nextStartedActivity)
    }

    @Test
    fun otpCanBeResentOnlyAfterTheCountdown() {
        val otp = otpScreen(TestHost.registerUser("2580"))
        val resend = otp.findViewById<TextView>(R.id.avResendText)
        // A click during the first countdown must not start a resend, so its progress bar stays
        // GONE.
        resend.performClick()
        assertEquals(View.GONE, otp.findViewById<View>(R.id.ovReSendProgressbar).visibility)
        // 60 seconds of looper time end the countdown, and the label reads "Resend OTP".
        TestHost.idleFor(60_000)
        assertEquals("Resend OTP", resend.text.toString())
        resend.performClick()
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "You will get a call with your OTP" }
        // A successful resend restarts the countdown, shown by the "Resend OTP In" prefix.
        assertTrue(resend.text.startsWith("Resend OTP In"))
        TestHost.idleFor(60_000)
        TestHost.offline {
            resend.performClick()
            // The offline resend must leave the resend text visible, so it can be tapped again.
            TestHost.idleUntil { resend.visibility == View.VISIBLE }
        }
    }

    @Test
    fun loginOpensDashboardAndStoresUser() {
        val mobile = TestHost.registerUser("2580")
        val login = login(mobile, "2580")
        // login has already waited for the request, so the start can be read directly.
        assertEquals(DashboardActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertEquals(mobile, prefs.user!!.mobile)
    }

    @Test
    fun loginRefusesWrongMpinAndUntickedTerms() {
        val wrong = login("9876543210", "9999")
        assertEquals("Invalid MPIN", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(wrong).nextStartedActivity)
        // The offline attempt expects the screen's generic failure toast.
        TestHost.offline { login("9876543210", "1234") }
        assertEquals("Something Went Wrong! Try Again", ShadowToast.getTextOfLatestToast())
        val unticked = login("9876543210", "1234", terms = false)
        assertEquals("Please Accept Terms and Conditions", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(unticked).nextStartedActivity)
        // None of the three refused logins stored a user.
        assertFalse(prefs.isLoggedIn)
    }

    @Test
    fun forgottenMpinIsReplacedThroughOtp() {
        val mobile = TestHost.registerUser("1357")
        val login = open(LoginActivity::class.java)
        login.click(R.id.forgetPass)
        // The forgot link opens a dialog; its fields are read from the latest dialog shown.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<TextInputLayout>(R.id.bpvMobile).editText!!.setText(mobile)
        sheet.findViewById<View>(R.id.bpvVerify).performClick()
        val toOtp = nextScreen(login)
        assertEquals("forget", toOtp.getStringExtra("type"))
        val otp = open(OtpVerifyActivity::class.java, toOtp)
        enterOtp(otp, TestHost.backend.otpFor(mobile))
        // After the OTP, the screen the OTP activity started is opened with that same intent.
        val newMpin = open(NewPasswordActivity::class.java, nextScreen(otp))
        newMpin.type(R.id.anpCreatePassword, "8642")
        newMpin.type(R.id.anpConfirmPassword, "8642")
        val label = newMpin.findViewById<View>(R.id.anpChngBtnTxt)
        // Under a server error and then offline, each attempt must restore the button label. Only
        // the third, plain attempt succeeds and returns to login.
        TestHost.serverError { newMpin.click(R.id.anpChangeBtn); TestHost.idleUntil { label.visibility == View.VISIBLE } }
        TestHost.offline { newMpin.click(R.id.anpChangeBtn); TestHost.idleUntil { label.visibility == View.VISIBLE } }
        newMpin.click(R.id.anpChangeBtn)
        assertEquals(LoginActivity::class.java.name, nextScreen(newMpin).component!!.className)
        // The old MPIN is now refused, and the new one logs in and stores the user.
        login(mobile, "1357")
        assertEquals("Invalid MPIN", ShadowToast.getTextOfLatestToast())
        login(mobile, "8642")
        assertEquals(mobile, prefs.user!!.mobile)
    }
}
