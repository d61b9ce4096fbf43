/*
 * Opens single screens with Robolectric.buildActivity and checks where their buttons lead by
 * reading the intents recorded by the activity shadow, since Robolectric records started
 * activities rather than launching them. It covers the intro pager, the terms link into
 * WebViewActivity, the help centre contact rows, and the add, list and search flow of
 * AddUserActivity against the API. tearDown logs out so sessions do not carry over between tests.
 */
package digi.coders.instantrise

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import digi.coders.instantrise.helper.Constants
import digi.coders.instantrise.helper.RetrofitClient
import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.ui.activity.AddUserActivity
import digi.coders.instantrise.ui.activity.HelpCenterActivity
import digi.coders.instantrise.ui.activity.IntroScreenActivity
import digi.coders.instantrise.ui.activity.LoginActivity
import digi.coders.instantrise.ui.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    @Before
    fun setUp() = TestHost.start()

    @After
    fun tearDown() = SharedPrefManager.getInstance(TestHost.context).logout()

    @Test
    fun introNextTurnsPagesThenOpensLogin() {
        val intro = Robolectric.buildActivity(IntroScreenActivity::class.java).setup().get()
        val pager = intro.findViewById<ViewPager>(R.id.aisViewPager)
        // The pager's adapter is set later, so the test waits for it before counting two pages.
        TestHost.idleUntil { pager.adapter != null }
        assertEquals(2, pager.adapter!!.count)
        // findViewById on the pager returns the first matching text view, which is on the first
        // page.
        assertEquals("Send money instantly", pager.findViewById<TextView>(R.id.islTextView).text.toString())

        intro.findViewById<View>(R.id.aisNextButton).performClick()
        assertEquals(1, pager.currentItem)
        // nextStartedActivity consumes the recorded intent; null here means the first Next started
        // nothing.
        assertNull(shadowOf(intro).nextStartedActivity)

        // Next on the last page must start LoginActivity and finish the intro.
        intro.findViewById<View>(R.id.aisNextButton).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun introSkipOpensLogin() {
        val intro = Robolectric.buildActivity(IntroScreenActivity::class.java).setup().get()
        intro.findViewById<View>(R.id.aisSkipBtn).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }

    @Test
    fun termsLinkShowsTermsPage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.alTermsTxt).performClick()
        val started = shadowOf(login).nextStartedActivity
        // The URL travels in the "webViewUrl" extra, and WebViewActivity started with that intent
        // must load exactly that URL.
        assertEquals(Constants.TERMS_AND_CONDITION, started.getStringExtra("webViewUrl"))

        val page = Robolectric.buildActivity(WebViewActivity::class.java, started).setup().get()
        assertEquals(Constants.TERMS_AND_CONDITION, shadowOf(page.findViewById<WebView>(R.id.awvWebView)).lastLoadedUrl)
    }

    @Test
    fun helpCentreRowsContactTheShownAddresses() {
        val help = Robolectric.buildActivity(HelpCenterActivity::class.java).setup().get()
        // Reads the displayed text so each intent is compared with what the user sees, not with
        // fixed values.
        fun shown(id: Int) = help.findViewById<TextView>(id).text.toString()
        fun open(row: Int): Intent {
            help.findViewById<View>(row).performClick()
            return shadowOf(help).nextStartedActivity
        }

        val dial = open(R.id.contactNumberLay)
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + shown(R.id.contactNumber), dial.dataString)
        val mail = open(R.id.emailLayout)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + shown(R.id.email), mail.dataString)
        val chat = open(R.id.whatsappLayout)
        assertEquals(Intent.ACTION_VIEW, chat.action)
        // The WhatsApp link keeps only the digits of the shown number, so spaces and a plus sign
        // are dropped.
        assertEquals("https://wa.me/" + shown(R.id.whatsapp).filter { it.isDigit() }, chat.dataString)

        // The navigation button has no id here, so it is found as the first ImageButton child of
        // the toolbar; tapping it must finish the screen.
        val toolbar = help.findViewById<Toolbar>(R.id.aw_toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(help.isFinishing)
    }

    @Test
    fun addUserListsAddsAndSearches() {
        val mobile = TestHost.registerUser("2468")
        TestHost.loginAs(mobile, "2468")
        val userId = SharedPrefManager.getInstance(TestHost.context).user!!.id
        RetrofitClient.getClient().addUser(userId, "Neha Kapoor", "9811122233").execute()
        // A first screen is built inside TestHost.offline. The test only requires that typing into
        // its search box does not throw.
        val unloaded = TestHost.offline { Robolectric.buildActivity(AddUserActivity::class.java).setup().get() }
        unloaded.findViewById<EditText>(R.id.auSearch).setText("neha")

        val screen = Robolectric.buildActivity(AddUserActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.auRecyclerView)
        TestHost.idleUntil { list.adapter?.itemCount == 1 }

        screen.findViewById<View>(R.id.auCreateContact).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // With only a phone number filled in, send must show the name error and add nothing.
        dialog.findViewById<EditText>(R.id.dauPhoneNo).setText("9822233344")
        dialog.findViewById<View>(R.id.dauSendBtn).performClick()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dauNameErr).visibility)
        dialog.findViewById<EditText>(R.id.dauName).setText("Vikram Rao")
        dialog.findViewById<View>(R.id.dauSendBtn).performClick()
        TestHost.idleUntil { list.adapter!!.itemCount == 2 }
        // The successful add must show exactly one toast.
        assertEquals(1, ShadowToast.shownToastCount())

        val search = screen.findViewById<EditText>(R.id.auSearch)
        // The lower-case query must match the capitalised name, leaving one row; clearing the
        // query must bring both rows back.
        search.setText("vikram")
        TestHost.idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals("Vikram Rao", list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.rulUserName).text.toString())
        search.setText("")
        TestHost.idleUntil { list.adapter!!.itemCount == 2 }
    }
}
