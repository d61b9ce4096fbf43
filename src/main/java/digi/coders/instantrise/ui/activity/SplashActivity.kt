/*
 * Shows a splash layout, then after two seconds opens the dashboard for a logged-in user or the
 * intro screen otherwise. It finishes itself so Back does not return to it.
 */
package digi.coders.instantrise.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import digi.coders.instantrise.R
import digi.coders.instantrise.helper.SharedPrefManager

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_splash)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        Log.d("SplashActivity", "onCreate: ${SharedPrefManager.getInstance(this).user?.id}")

        // The no-argument Handler binds to the current thread's looper, here the main thread. The
        // login check runs when the 2000 ms delay ends, not at creation.
        Handler().postDelayed({
            // A logged-out user goes to the intro screen.
            val intent = if (SharedPrefManager.getInstance(this).isLoggedIn) {
                Intent(this, DashboardActivity::class.java)
            } else {
                Intent(this, IntroScreenActivity::class.java)
            }
            startActivity(intent)
            finish()
        }, 2000)
    }
}
