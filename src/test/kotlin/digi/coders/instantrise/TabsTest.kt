package digi.coders.instantrise

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import digi.coders.instantrise.helper.Constants
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.ui.activity.ChangeMPINActivity
import digi.coders.instantrise.ui.activity.DashboardActivity
import digi.coders.instantrise.ui.activity.HelpCenterActivity
import digi.coders.instantrise.ui.activity.LoginActivity
import digi.coders.instantrise.ui.activity.NotificationActivity
import digi.coders.instantrise.ui.activity.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val api get() = RetrofitClient.getClient()

    @Before
    fun setUp() = TestHost.start()

    @After
    fun tearDown() = SharedPrefManager.getInstance(TestHost.context).logout()

    private fun tabOf(mobile: String, mpin: String, tab: Int): DashboardActivity {
        val dashboard = TestHost.dashboardAs(mobile, mpin)
        dashboard.findViewById<BottomNavigationView>(R.id.ahBottomNavigation).selectedItemId = tab
        TestHost.idleFor(10)
        return dashboard
    }

    private fun RecyclerView.row(n: Int): View {
        scrollToPosition(n)
        TestHost.idleUntil { findViewHolderForAdapterPosition(n) != null }
        return findViewHolderForAdapterPosition(n)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun historyTabColoursDebitsAndCreditsAndShowsPendingWithdrawal() {
        val mobile = TestHost.registerUser("1111")
        val reply = TestHost.login(mobile, "1111")
        val acNo = reply.getAsJsonObject("mobile")["ac_no"].asString
        api.transferToWallet("621045873910", acNo, "2").execute()
        api.withdrawWallet(acNo, "1").execute()
        val dashboard = tabOf(mobile, "1111", R.id.historyFragment)
        val list = dashboard.findViewById<RecyclerView>(R.id.ftRecyclerView)
        TestHost.idleUntil { list.adapter?.itemCount == 2 }
        val (withdrawal, credit) = list.row(0) to list.row(1)
        val red = ContextCompat.getColor(list.context, R.color.red)
        val green = ContextCompat.getColor(list.context, R.color.green)
        assertEquals(red, withdrawal.findViewById<TextView>(R.id.rtlAmount).currentTextColor)
        assertEquals("Withdraw status: pending", withdrawal.text(R.id.rtlWithdrawStatus))
        assertEquals(green, credit.findViewById<TextView>(R.id.rtlAmount).currentTextColor)
        assertEquals(View.INVISIBLE, credit.findViewById<View>(R.id.rtlWithdrawStatus).visibility)
        val tabs = dashboard.findViewById<BottomNavigationView>(R.id.ahBottomNavigation)
        TestHost.offline {
            tabs.selectedItemId = R.id.homeFragment
            TestHost.idleFor(10)
            tabs.selectedItemId = R.id.historyFragment
            TestHost.idleFor(10)
        }
        TestHost.idleUntil { dashboard.findViewById<View>(R.id.ftProgressbar).visibility == View.INVISIBLE }
    }

    @Test
    fun notificationsShowHowLongAgo() {
        val receiver = TestHost.login(TestHost.registerUser("1111"), "1111")
        api.transferToWallet("621045873910", receiver.getAsJsonObject("mobile")["ac_no"].asString, "1").execute()
        TestHost.loginAs("9876543210", "1234")
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.an_recycler)
        val count = api.getNotification("1").execute().body()!!.getAsJsonArray("data").size()
        TestHost.idleUntil { list.adapter?.itemCount == count }
        assertTrue(list.row(0).text(R.id.rnl_time).matches(Regex("\\d+ (seconds|minutes) ago")))
        val oldest = list.row(count - 1)
        val days = Duration.between(LocalDateTime.of(2025, 1, 2, 9, 30), LocalDateTime.now()).toDays()
        assertEquals("Welcome", oldest.text(R.id.rnl_title))
        assertEquals("$days days ago", oldest.text(R.id.rnl_time))
        val offline = TestHost.offline { Robolectric.buildActivity(NotificationActivity::class.java).setup().get() }
        val broken = TestHost.serverError { Robolectric.buildActivity(NotificationActivity::class.java).setup().get() }
        TestHost.idleUntil { listOf(offline, broken).all { it.findViewById<View>(R.id.anProgressbar).visibility == View.GONE } }
    }

    @Test
    fun moreTabRowsOpenTheirScreens() {
        val more = tabOf("9123456780", "4321", R.id.moreFragment)
        TestHost.idleUntil { more.findViewById<View>(R.id.fmAddAccount).visibility == View.GONE }
        fun open(row: Int): Intent {
            more.findViewById<View>(row).performClick()
            return shadowOf(more).nextStartedActivity
        }
        mapOf(R.id.fmPrivacyPolicy to Constants.PRIVACY_POLICY, R.id.fmTermAndCondition to Constants.TERMS_AND_CONDITION,
            R.id.fmAboutUs to Constants.ABOUT_US, R.id.fmMerchantDir to Constants.MERCHANT_DIR).forEach { (row, url) ->
            val page = open(row)
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
            assertEquals(url, page.getStringExtra("webViewUrl"))
        }
        val rate = open(R.id.fmRateUs)
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=digi.coders.instantrise", rate.dataString)
        assertEquals(ChangeMPINActivity::class.java.name, open(R.id.fmChangePIn).component!!.className)
        assertEquals(HelpCenterActivity::class.java.name, open(R.id.fmHelpCenter).component!!.className)
        shadowOf(more.application).checkActivities(true)
        more.findViewById<View>(R.id.fmRateUs).performClick()
        assertEquals("No app store found", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun moreTabLogsOut() {
        val more = tabOf(TestHost.registerUser("1111"), "1111", R.id.moreFragment)
        more.findViewById<View>(R.id.fmLogOutBtn).performClick()
        assertNull(SharedPrefManager.getInstance(TestHost.context).user)
        assertEquals(LoginActivity::class.java.name, shadowOf(more).nextStartedActivity.component!!.className)
        assertTrue(more.isFinishing)
    }
}
