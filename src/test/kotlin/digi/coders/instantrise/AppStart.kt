/*
 * Finds the launcher activity by asking the package manager for this package's MAIN/LAUNCHER
 * activities. It builds that activity and advances the looper by 2500 ms. If the activity started
 * another within that time, it builds the next one from the recorded intent. It then prints the
 * simple class name of the screen reached and every non-blank TextView that is shown.
 */
package digi.coders.instantrise

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start under Robolectric (see README): opens the manifest's launcher activity against
 * the stub backend, lets the splash pass and prints the screen it reached with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        TestHost.start()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(TestHost.context.packageName)
        // This takes the first match and throws if the manifest declares no launcher activity.
        val launcher = TestHost.context.packageManager.queryIntentActivities(launch, 0)[0]
        var screen: Activity = Robolectric.buildActivity(
            Class.forName(launcher.activityInfo.name).asSubclass(Activity::class.java)).setup().get()
        TestHost.idleFor(2500)
        val next = shadowOf(screen).nextStartedActivity
        // Only one hop is followed; a further start from the second screen is ignored.
        if (next != null) {
            screen = Robolectric.buildActivity(
                Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
                .setup().get()
        }
        TestHost.idleFor(1000)
        // The real sleep lets work on non-looper threads finish, and the idle after it delivers
        // their callbacks to the main thread.
        Thread.sleep(1000)
        TestHost.idleFor(1000)
        println("Screen: " + screen.javaClass.simpleName)
        printTexts(screen.window.decorView)
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        // Children are visited in order, depth-first, so texts print in layout order.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
