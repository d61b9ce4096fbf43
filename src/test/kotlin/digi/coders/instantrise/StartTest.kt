package digi.coders.instantrise

import digi.coders.instantrise.helper.SharedPrefManager
import digi.coders.instantrise.ui.activity.DashboardActivity
import digi.coders.instantrise.ui.activity.IntroScreenActivity
import digi.coders.instantrise.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = TestHost.start()

    private fun screenAfterSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        TestHost.idleFor(2000)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun freshInstallGoesToIntro() {
        assertEquals(IntroScreenActivity::class.java.name, screenAfterSplash())
    }

    @Test
    fun storedUserGoesToDashboard() {
        TestHost.loginAs("9876543210", "1234")
        assertEquals(DashboardActivity::class.java.name, screenAfterSplash())
        SharedPrefManager.getInstance(TestHost.context).logout()
    }
}
