/*
 * Tests DashboardActivity and its tab fragments under Robolectric against TestHost's backend,
 * logging out after each test. The nav and shown extensions read the NavHostFragment's controller
 * and its current primary fragment. click performs a click and then idles the main looper, so
 * navigation and fragment transactions finish before the asserts. The tests cover the home slider
 * and wallet header, each tab, saving bank details (including a failure after leaving the form),
 * the add-account row, the bell, the photo upload, and the push token.
 */
package digi.coders.instantrise

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.ui.activity.DashboardActivity
import digi.coders.instantrise.ui.activity.NotificationActivity
import digi.coders.instantrise.ui.fragment.HistoryFragment
import digi.coders.instantrise.ui.fragment.HomeFragment
import digi.coders.instantrise.ui.fragment.MoreFragment
import digi.coders.instantrise.ui.fragment.ProfileFragment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * This is a getter so that it uses the context only after TestHost.start has run.
     */
    private val prefs get() = SharedPrefManager.getInstance(TestHost.context)

    @Before
    fun setUp() = TestHost.start()

    @After
    fun tearDown() = prefs.logout()

    private val DashboardActivity.nav
        get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

    /**
     * The primary navigation fragment is the fragment currently shown by the NavHostFragment. !!
     * fails if there is none.
     */
    private val DashboardActivity.shown: Fragment
        get() = (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * view defaults to the whole window. Pass a fragment's view to click a control that only that
     * form holds.
     */
    private fun DashboardActivity.click(id: Int, view: View = window.decorView) {
        view.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun opensOnHomeWithSlidersAndWallet() {
        val dashboard = TestHost.dashboardAs("9876543210", "1234")
        assertEquals(R.id.homeFragment, dashboard.nav.currentDestination!!.id)
        val home = dashboard.shown.requireView()
        val slider = home.findViewById<ViewPager>(R.id.fhImageSlider)
        val header = dashboard.findViewById<TextView>(R.id.adUserWallet)
        // Both the slider and the header load asynchronously, so the test waits for both.
        TestHost.idleUntil { slider.adapter != null && header.text.isNotEmpty() }

        assertEquals(2, slider.adapter!!.count)
        val user = prefs.user!!
        // The wallet is fetched synchronously with the same call the screen uses. For example,
        // wallet "150" and earn_wallet "20" give "Value: ₹150 | Earn Value: ₹20".
        val wallet = RetrofitClient.getClient().showWalletAmount(user.id, user.login_key).execute().body()!!
            .getAsJsonObject("data")
        val (main, earn) = listOf("wallet", "earn_wallet").map { wallet[it].asString }
        assertEquals("Value: ₹$main | Earn Value: ₹$earn", header.text.toString())
        assertEquals("₹$main", home.findViewById<TextView>(R.id.fhUserWallet).text.toString())
    }

    @Test
    fun eachTabOpensItsScreen() {
        val dashboard = TestHost.dashboardAs("9876543210", "1234")
        // The list ends on home, so every tab, home included, is reached from another tab.
        listOf(
            R.id.historyFragment to HistoryFragment::class, R.id.profileFragment to ProfileFragment::class,
            R.id.moreFragment to MoreFragment::class, R.id.homeFragment to HomeFragment::class
        ).forEach { (tab, screen) ->
            dashboard.click(tab)
            assertEquals(tab, dashboard.nav.currentDestination!!.id)
            assertTrue(screen.isInstance(dashboard.shown))
        }
    }

    @Test
    fun kycUserSavesBankDetailsFromMore() {
        TestHost.loginAs("9876543210", "1234")
        val held = prefs.user!!
        // The stored user is replaced by a copy with empty bank fields, while held keeps the
        // originals to type back in.
        prefs.userLogin(Gson().toJson(held.copy(account = "", ac_name = "", ifsc_code = "", bank_name = "", upi_id = "")))
        // The activity is built only after the edit, so it reads the stored user without bank
        // details.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        dashboard.click(R.id.moreFragment)
        // The log tag appearing shows that the visibility check has run, before the row is
        // asserted visible.
        TestHost.idleUntil { ShadowLog.getLogsForTag("checkVisiblityOfAddAccount").isNotEmpty() }
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.fmAddAccount).visibility)

        dashboard.click(R.id.fmAddAccount)
        assertEquals(R.id.bankDetailFragment, dashboard.nav.currentDestination!!.id)
        val form = dashboard.shown.requireView()
        mapOf(
            R.id.bdAccNo to held.account, R.id.bdIfscCode to held.ifsc_code, R.id.bdBankName to held.bank_name,
            R.id.bdAccName to held.ac_name, R.id.bdUPIid to held.upi_id
        ).forEach { (field, value) -> form.findViewById<EditText>(field).setText(value) }
        dashboard.click(R.id.bdSaveBtn, form)

        // A successful save returns to the More tab, and the stored user then holds the typed
        // values.
        TestHost.idleUntil { dashboard.nav.currentDestination!!.id == R.id.moreFragment }
        val stored = prefs.user!!
        assertEquals(
            listOf(held.account, held.ifsc_code, held.bank_name, held.ac_name, held.upi_id),
            listOf(stored.account, stored.ifsc_code, stored.bank_name, stored.ac_name, stored.upi_id)
        )
    }

    @Test
    fun bankDetailsSaveFailingAfterLeavingKeepsAppUp() {
        val dashboard = TestHost.dashboardAs("9876543210", "1234")
        dashboard.click(R.id.moreFragment)
        dashboard.click(R.id.fmAddAccount)
        val form = dashboard.shown.requireView()
        TestHost.offline {
            form.findViewById<View>(R.id.bdSaveBtn).performClick()
            // The form is popped and the transactions run at once, so the fragment is gone before
            // the failed reply arrives. The test passes if the failure toast still appears without
            // a crash.
            dashboard.nav.popBackStack()
            (dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment)
                .childFragmentManager.executePendingTransactions()
        }
        TestHost.idleUntil { ShadowToast.getTextOfLatestToast() == "Something Went wrong !Try Again" }
    }

    @Test
    fun addAccountRowHiddenWithoutKyc() {
        // A freshly registered user is expected not to see the add-account row.
        val dashboard = TestHost.dashboardAs(TestHost.registerUser("1357"), "1357")
        dashboard.click(R.id.moreFragment)
        TestHost.idleUntil { dashboard.findViewById<View>(R.id.fmAddAccount).visibility == View.GONE }
    }

    @Test
    fun bellOpensNotifications() {
        val dashboard = TestHost.dashboardAs("9876543210", "1234")
        dashboard.click(R.id.adNotificationIcon)
        assertEquals(NotificationActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun pickedProfileImageIsUploadedAndStored() {
        val dashboard = TestHost.dashboardAs(TestHost.registerUser("1357"), "1357")
        dashboard.click(R.id.profileFragment)
        val png = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
        )
        // The bytes are written to a file in the cache directory, to serve as the picked image.
        val file = File(dashboard.cacheDir, "avatar.png").apply { writeBytes(png) }

        dashboard.click(R.id.fpChooseImgBtn)
        // The shadow recorded the picker launch. receiveResult then answers it with the file's
        // Uri, as if the user had picked it, through ProfileFragment's GetContent callback.
        val picker = shadowOf(dashboard).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        shadowOf(dashboard).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        TestHost.idleUntil { prefs.user!!.image.isNotEmpty() }
        // Downloading the stored URL and comparing bytes checks that the server kept exactly what
        // was uploaded.
        assertArrayEquals(png, URL(prefs.user!!.image).readBytes())
    }

    @Test
    fun pushTokenReachesServer() {
        val mobile = TestHost.registerUser("1357")
        // The token is sent by calling the method directly, without Firebase.
        TestHost.dashboardAs(mobile, "1357").sendTokenToServer("push-token-7")
        // userLogin is polled until the "mobile" object in its reply carries the sent token_id.
        TestHost.idleUntil {
            RetrofitClient.getClient().userLogin(mobile, prefs.user!!.login_key, "1357").execute().body()!!
                .getAsJsonObject("mobile")["token_id"].asString == "push-token-7"
        }
    }
}
