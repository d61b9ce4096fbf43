/*
 * Drives the home screen's option tiles under Robolectric against the API reached through
 * RetrofitClient, and checks each tile's dialog or screen plus the balances the server reports
 * afterwards. Each test logs in through TestHost, opens a tile by adapter position with tile(),
 * then works on whatever dialog ShadowDialog reports as the latest, so every step must open its
 * dialog before the next lookup. Balances are read with money() as BigDecimal so decimal strings
 * compare exactly. The stored user is re-read from SharedPrefManager on each access, and tearDown
 * logs out so the next test starts without a session.
 */
package digi.coders.instantrise

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.client.android.Intents
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import digi.coders.instantrise.helper.CaptureAct
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.modal.UserModal
import digi.coders.instantrise.ui.activity.ChangeMPINActivity
import digi.coders.instantrise.ui.activity.DashboardActivity
import digi.coders.instantrise.ui.activity.LoginActivity
import digi.coders.instantrise.ui.activity.RewardCashbackActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class HomeTilesTest {
    private val api get() = RetrofitClient.getClient()
    /**
     * Re-reads the saved user on every access, so after an action it reflects whatever the app has
     * just stored; the !! fails the test when nobody is logged in.
     */
    private val stored: UserModal get() = SharedPrefManager.getInstance(TestHost.context).user!!

    @Before
    fun setUp() = TestHost.start()

    @After
    fun tearDown() = SharedPrefManager.getInstance(TestHost.context).logout()

    /**
     * Binding happens over later layout passes, so this waits until a holder exists for position n
     * before clicking it. Across the tests, position 1 opens the transfer/scan dialog, 2 my QR, 3
     * refer, 4 withdraw, 5 change MPIN and 6 rewards.
     */
    private fun DashboardActivity.tile(n: Int) {
        val tiles = findViewById<RecyclerView>(R.id.fhOptionRecycler)
        TestHost.idleUntil { tiles.findViewHolderForAdapterPosition(n) != null }
        tiles.findViewHolderForAdapterPosition(n)!!.itemView.performClick()
    }

    /**
     * Returns the most recently shown dialog, so after a click that opens a second dialog this
     * returns the new one, not the one clicked in.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun money(u: UserModal, field: String) = BigDecimal(
        api.showWalletAmount(u.id, u.login_key).execute().body()!!.getAsJsonObject("data")[field].asString)

    /**
     * Camera is granted first so that tapping scan starts the scanner directly instead of asking
     * for permission; grantingCameraOpensScanner covers the other path.
     */
    private fun DashboardActivity.scan(code: String) {
        shadowOf(application).grantPermissions(android.Manifest.permission.CAMERA)
        tile(1)
        dialog().findViewById<View>(R.id.btlScanQrCode).performClick()
        val scanner = shadowOf(this).nextStartedActivityForResult.intent
        assertEquals(CaptureAct::class.java.name, scanner.component!!.className)
        // Returns the code under Intents.Scan.RESULT, the extra ZXing's capture activity uses for
        // its result.
        shadowOf(this).receiveResult(scanner, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
    }

    @Test
    fun transferByAccountNumberMovesMoney() {
        // A fresh user acts as receiver; its login response's "mobile" object supplies ac_no, name
        // and later wallet.
        val mobile = TestHost.registerUser("1111")
        val receiver = TestHost.login(mobile, "1111").getAsJsonObject("mobile")
        // The sender is an existing account, and its balance is read before any attempt so the
        // final check can count exactly one transfer.
        val home = TestHost.dashboardAs("9876543210", "1234")
        val before = money(stored, "wallet")
        home.tile(1)
        dialog().findViewById<View>(R.id.btlManualTransfer).performClick()
        val send = dialog()
        val payee = send.findViewById<TextView>(R.id.dscUserIdErr)
        val sendBtn = send.findViewById<View>(R.id.dscSendBtn)
        // Twelve zeros must give "Invalid account number" and leave send unclickable; the wait is
        // needed because the payee lookup completes later.
        send.findViewById<EditText>(R.id.dscUserId).setText("000000000000")
        TestHost.idleUntil { payee.text.toString() == "Invalid account number" }
        assertFalse(sendBtn.isClickable)
        send.findViewById<EditText>(R.id.dscUserId).setText(receiver["ac_no"].asString)
        TestHost.idleUntil { payee.text.toString() == "Transferring to ${receiver["name"].asString}" }
        send.findViewById<EditText>(R.id.dscAmount).setText("5")
        // The attempt inside TestHost.offline only waits for the button to return. The final
        // balance check expects exactly 5 gone, so this attempt must not have moved money.
        TestHost.offline {
            sendBtn.performClick()
            TestHost.idleUntil { sendBtn.visibility == View.VISIBLE }
        }
        sendBtn.performClick()
        // Success replaces the send dialog with a different one showing "Redirect in" text.
        TestHost.idleUntil { dialog() !== send }
        assertTrue(dialog().findViewById<TextView>(R.id.redirectText).text.startsWith("Redirect in"))
        assertEquals(before - BigDecimal(5), money(stored, "wallet"))
        // The receiver started as a new account, so its wallet must read exactly 5.00 in the
        // server's two-decimal string.
        assertEquals("5.00", TestHost.login(mobile, "1111").getAsJsonObject("mobile")["wallet"].asString)
    }

    @Test
    fun scannedCodeOpensTransferOrIsRefused() {
        val home = TestHost.dashboardAs(TestHost.registerUser("1111"), "1111")
        home.scan("734582019466")
        assertEquals("734582019466", dialog().findViewById<EditText>(R.id.dscUserId).text.toString())
        dialog().dismiss()
        home.scan("12345")
        assertEquals("Invalid QR Code", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun grantingCameraOpensScanner() {
        val home = TestHost.dashboardAs(TestHost.registerUser("1111"), "1111")
        home.tile(1)
        dialog().findViewById<View>(R.id.btlScanQrCode).performClick()
        val asked = shadowOf(home).lastRequestedPermission
        shadowOf(home.application).grantPermissions(android.Manifest.permission.CAMERA)
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(CaptureAct::class.java.name, shadowOf(home).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun myQrShowsAccountNumberAndName() {
        TestHost.dashboardAs(TestHost.registerUser("1111"), "1111").tile(2)
        val bitmap = (dialog().findViewById<ImageView>(R.id.qrCodeImage).drawable as BitmapDrawable).bitmap
        // getPixels fills ARGB values row by row with a stride of the bitmap width, the layout
        // RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals(stored.ac_no, QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        assertEquals(stored.name, dialog().findViewById<TextView>(R.id.qrCodeUserName).text.toString())
    }

    @Test
    fun referAndEarnSharesReferralCode() {
        val home = TestHost.dashboardAs(TestHost.registerUser("1111"), "1111")
        home.tile(3)
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Referral Code: ${stored.ref_code}"))
    }

    @Test
    fun withdrawLeavesPendingRow() {
        val mobile = TestHost.registerUser("1111")
        val acNo = TestHost.login(mobile, "1111").getAsJsonObject("mobile")["ac_no"].asString
        // Calls transferToWallet with an existing account number, the new account number and
        // "100"; the result is not checked, but the final 0.00 balance after withdrawing 100
        // relies on it.
        api.transferToWallet("621045873910", acNo, "100").execute()
        TestHost.dashboardAs(mobile, "1111").tile(4)
        val withdraw = dialog()
        val withdrawBtn = withdraw.findViewById<View>(R.id.dmwWidthDraw)
        withdrawBtn.performClick()
        // Tapping with an empty amount must toast at once, with no wait.
        assertEquals("Please enter amount", ShadowToast.getTextOfLatestToast())
        // 500 exceeds the 100 credited, so after the button returns the toast must report
        // insufficient balance.
        withdraw.findViewById<EditText>(R.id.dmwAmount).setText("500")
        withdrawBtn.performClick()
        TestHost.idleUntil { withdrawBtn.visibility == View.VISIBLE }
        assertEquals("Insufficient wallet balance", ShadowToast.getTextOfLatestToast())
        TestHost.offline {
            withdrawBtn.performClick()
            TestHost.idleUntil { withdrawBtn.visibility == View.VISIBLE }
        }
        // The chip id is looked up by name at run time rather than through R.id; tapping it must
        // fill the amount with 100.
        val chip100 = withdraw.context.resources.getIdentifier("chip100", "id", withdraw.context.packageName)
        withdraw.findViewById<View>(chip100).performClick()
        assertEquals("100", withdraw.findViewById<EditText>(R.id.dmwAmount).text.toString())
        withdraw.findViewById<View>(R.id.dmwWidthDraw).performClick()
        TestHost.idleUntil { !withdraw.isShowing }
        // 100 credited minus 100 withdrawn gives 0.00.
        assertEquals(BigDecimal("0.00"), money(stored, "wallet"))
        // The first history row must be this withdrawal, still pending, for 100.00.
        val row = api.showTransactionHistory(acNo).execute().body()!!.getAsJsonArray("data")[0].asJsonObject
        assertEquals("pending", row["withdraw_status"].asString)
        assertEquals("100.00", row["amount"].asString)
    }

    @Test
    fun changeMpinChecksOldOneThenChangesIt() {
        val mobile = TestHost.registerUser("1111")
        val home = TestHost.dashboardAs(mobile, "1111")
        home.tile(5)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(ChangeMPINActivity::class.java.name, intent.component!!.className)
        // Robolectric records started activities without launching them, so the screen is built
        // from the recorded intent.
        val screen = Robolectric.buildActivity(ChangeMPINActivity::class.java, intent).setup().get()
        fun submit(old: String) {
            screen.findViewById<EditText>(R.id.acmOldMPIN).setText(old)
            screen.findViewById<EditText>(R.id.acmNewMPIN).setText("2222")
            screen.findViewById<EditText>(R.id.acmReEnterMPIN).setText("2222")
            screen.findViewById<View>(R.id.acmUpdateBtn).performClick()
        }
        submit("9999")
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "Old MPIN is incorrect" }
        val update = screen.findViewById<View>(R.id.acmUpdateBtn)
        TestHost.serverError { submit("1111"); TestHost.idleUntil { update.visibility == View.VISIBLE } }
        TestHost.offline { submit("1111"); TestHost.idleUntil { update.visibility == View.VISIBLE } }
        submit("1111")
        TestHost.idleUntil { screen.isFinishing }
        assertEquals("success", TestHost.login(mobile, "2222")["res"].asString)
    }

    @Test
    fun rewardsShowHistoryAndMoveEarningsToWallet() {
        val home = TestHost.dashboardAs("9123456780", "4321")
        val user = stored
        val (earn, wallet) = money(user, "earn_wallet") to money(user, "wallet")
        val history = api.getRewardHistory(user.id).execute().body()!!.getAsJsonObject("data")
        home.tile(6)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(RewardCashbackActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(RewardCashbackActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.arcRecyclerView)
        TestHost.idleUntil { list.adapter != null }
        assertEquals("Your Balance: ${history["earn_wallet"].asString}",
            screen.findViewById<TextView>(R.id.arcAmountTxt).text.toString())
        assertEquals(history.getAsJsonArray("all_data").size(), list.adapter!!.itemCount)
        screen.findViewById<View>(R.id.arcWithdraw).performClick()
        dialog().findViewById<EditText>(R.id.dwAmount).setText("1")
        dialog().findViewById<View>(R.id.dwWidthDraw).performClick()
        TestHost.idleUntil { stored.withdraw_date != user.withdraw_date }
        assertEquals(earn - BigDecimal.ONE, money(user, "earn_wallet"))
        assertEquals(wallet + BigDecimal.ONE, money(user, "wallet"))
    }

    @Test
    fun loginElsewhereLogsThisDeviceOut() {
        val mobile = TestHost.registerUser("1111")
        val home = TestHost.dashboardAs(mobile, "1111")
        // A non-empty wallet text shows the dashboard has loaded its data before the second login
        // happens.
        TestHost.idleUntil { home.findViewById<TextView>(R.id.fhUserWallet).text.isNotEmpty() }
        TestHost.login(mobile, "1111")
        TestHost.idleFor(5000)
        TestHost.idleUntil { !SharedPrefManager.getInstance(TestHost.context).isLoggedIn }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
